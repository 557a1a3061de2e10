package app.main

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.activation.ActivationRepository
import app.base.SignatureVerifier
import app.diagnostics.Base64Utils
import app.activation.AuthBindingRepository
import app.activation.DeviceEnrollmentUseCase
import app.activation.FlashViewModel
import app.activation.JourneyScreensKt
import app.bfg.ui.MaintenanceViewModel
import app.ble.AdvertParser
import app.ble.AuthIdle
import app.ble.AuthState
import app.ble.CryptoHolder
import app.ble.DeviceProfile
import app.ble.auth.BleSession
import app.ble3.BlePasswordClient
import app.ble3.BleSessionHolder
import app.ble3.DeviceProfileProvider
import app.ble3.HandshakeOrchestrator
import app.codes.CodeStore
import app.flash.FlashCoordinator
import app.flash.OtaFlasher
import app.network.dto.ApiClient
import app.network.dto.EnrollClient
import app.network.dto.HttpClientFactory
import app.network.dto.SessionStore
import app.scan.BluetoothDiscovery
import app.scan.ScanCache
import app.scan.ScanViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import app.ble.auth.SecureSession
import app.network.dto.EnrollConfig
import device.cert.AttestedCertStore
import security.guard.Blocked
import security.guard.NotBlocked
import security.guard.EnvironmentCheckContents
import security.guard.RiskCheckViewModel
import security.guard.RuntimeCheckContext

/**
 * The start: builds the app's singletons once per process, serves the view models through its
 * default factory (there is no dependency-injection graph), and shows the root, the
 * environment gate.
 */
class MainActivity : ComponentActivity() {
    /** Process-wide singletons, built from the application context on first use. */
    class Services(context: Context) {
        /**
         * Members are built top to bottom and each one reads only members above it, so keep that
         * order when adding one.
         */
        val config: EnrollConfig = EnrollConfig.fromSystemProperties()
        val certStore = AttestedCertStore(context)
        val session: SecureSession = BleSession(certStore.keySigner, config.serverPublicKey)
        val runtimeCheck = RuntimeCheckContext(context, session)

        /**
         * Initializers and init blocks run in the order they are written. These settings are
         * applied after runtimeCheck is built and before sessionStore and everything below it.
         * Unparsable ids are dropped: "0x10, 17, x" gives [16, 17]. "0X" is not read as hex. An
         * empty property still replaces MARKERS, with an empty list.
         */
        init {
            // The firmware signing key is a setting with no default in the app.
            System.getProperty("app.firmware.publicKey")?.takeIf { it.isNotBlank() }?.let { SignatureVerifier.firmwarePublicKey = Base64Utils.decode(it) }
            // So are the manufacturer ids of the vehicles' adverts (comma-separated, decimal or 0x hex).
            System.getProperty("app.ble.manufacturerIds")?.let { ids ->
                AdvertParser.MARKERS = ids.split(',').mapNotNull { it.trim().let { s -> if (s.startsWith("0x")) s.drop(2).toIntOrNull(16) else s.toIntOrNull() } }
            }
        }
        /**
         * The stored session is restored into [session] during construction, before httpClients
         * and api are built on top of it.
         */
        val sessionStore = SessionStore(context.getSharedPreferences("session", Context.MODE_PRIVATE)).also { it.restoreInto(session) }
        /**
         * The lambda reads server_pins only when it is called; getStringSet with a null default
         * returns null when no pins are stored.
         */
        val httpClients = HttpClientFactory(config, session, sessionStore) { certStore.store.prefs.getStringSet("server_pins", null) }
        val api = ApiClient(config.baseUrl, httpClients.buildPinnedClient(), sessionStore)
        val codes = CodeStore()
        val scanCache = ScanCache()
        val sessions = BleSessionHolder()
        /**
         * One CryptoHolder and one BleSessionHolder are shared by the handshake, the OTA flasher
         * and the maintenance view model.
         */
        val crypto = CryptoHolder(session.bleCipher)
        /**
         * Starts at AuthIdle; the handshake and the binding repository share this one flow.
         */
        val authStates = MutableStateFlow<AuthState>(AuthIdle)
        /**
         * Nothing here keeps or cancels this scope, so its work lasts as long as the process.
         * SupervisorJob stops one failed child from cancelling the rest.
         */
        val passwords = BlePasswordClient(api).also { it.start(CoroutineScope(SupervisorJob() + Dispatchers.IO)) }
        val handshake = HandshakeOrchestrator(context, passwords, DeviceProfileProvider(api) { DeviceProfile.fromDto(it) }, sessions, crypto, codes, authStates)
        val enrollment = DeviceEnrollmentUseCase(EnrollClient(certStore, sessionStore, config, httpClients.buildEnrollClient()), session, scanCache)
        val binding = AuthBindingRepository(sessions, handshake, api, authStates)
        val flashing = FlashCoordinator(api, OtaFlasher(sessions, crypto), session, codes)
    }

    /**
     * The getter builds a new factory on every read. Each initializer is keyed by the view model
     * class it returns, and classes not listed are not served by this factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory {
            initializer { RiskCheckViewModel(services(applicationContext).runtimeCheck) }
            initializer {
                val s = services(applicationContext)
                // ActivationRepository is created per view model; the other arguments are the
                // shared singletons.
                FlashViewModel(s.enrollment, s.binding, ActivationRepository(s.api, s.codes), s.flashing, s.runtimeCheck, s.codes)
            }
            initializer { services(applicationContext).let { MaintenanceViewModel(it.api, it.codes, it.sessions, it.crypto) } }
            initializer { ScanViewModel(BluetoothDiscovery(applicationContext, services(applicationContext).scanCache)) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MaterialTheme { Surface(Modifier.fillMaxSize()) { EnvironmentGate() } } }
    }

    companion object {
        @Volatile private var services: Services? = null

        /**
         * Double-checked: after the first build, the unlocked read returns at once. The second
         * check inside the lock stops two threads from each building a Services. Only the
         * application context is kept, so no Activity is held by the singleton.
         */
        fun services(context: Context): Services =
            services ?: synchronized(this) { services ?: Services(context.applicationContext).also { services = it } }
    }
}

/** Checking: spinner and text; blocked: the reasons; passed: the journey. */
@Composable
fun EnvironmentGate(gate: RiskCheckViewModel = viewModel()) {
    // collectAsState recomposes the gate on every new state value.
    val result by gate.state.collectAsState()
    Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.spacedBy(16.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
        // else covers the checking state and any other result that is neither Blocked nor
        // NotBlocked.
        when (val r = result) {
            is Blocked -> r.reasons.forEach { Text(it, color = MaterialTheme.colorScheme.error) }
            is NotBlocked -> JourneyScreensKt.journeyScreenHost(null, null, currentComposer, 0)
            else -> EnvironmentCheckContents.environmentCheckLambda.invoke(currentComposer, 0)
        }
    }
}
