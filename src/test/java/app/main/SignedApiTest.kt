package app.main

import androidx.lifecycle.ViewModelProvider
import app.activation.ActivationRepository
import app.activation.FirmwareCatalog
import app.activation.FirmwareChoice
import app.activation.FlashStateReducer
import app.activation.FlashViewModel
import app.base.SignatureVerifier
import app.bfg.ui.MaintenanceViewModel
import app.ble.AuthMode
import app.ble.DeviceProfile
import app.ble.PreCommDiagnostics
import app.ble.ProbeResult
import app.ble.auth.BleSession
import app.ble.auth.SecureSession
import app.ble3.DeviceProfileProvider
import app.compat.DelayPolicy
import app.diagnostics.CodedException
import app.diagnostics.Err
import app.diagnostics.ErrorCode
import app.diagnostics.Ok
import app.diagnostics.Result
import app.firmware.FirmwareImage
import app.network.dto.ApiClient
import app.network.dto.ChannelInterceptor
import app.network.dto.DeviceProfileResponseMapper
import app.network.dto.DispatchRequestDto
import app.network.dto.DispatchResponseDto
import app.network.dto.FirmwareException
import app.network.dto.FirmwarePayloadDto
import app.network.dto.PrecheckOutcome
import app.network.dto.PrecheckStatus
import app.network.dto.RetryPolicy
import app.network.dto.SealedBodyInterceptor
import app.network.dto.SignedRequestInterceptor
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn
import stubs.server.SignedApiStandIn
import stubs.server.SignedApiStandIn.Companion.API_CODE
import stubs.server.SignedApiStandIn.Companion.HW_REV
import stubs.server.SignedApiStandIn.Companion.MAINT_CODE
import stubs.server.SignedApiStandIn.Companion.MODEL
import stubs.server.SignedApiStandIn.Companion.SPENT_CODE
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.time.Duration
import java.util.Base64

/** The signed and sealed API calls after enrollment, against the backend stand-in's business API. */
@RunWith(RobolectricTestRunner::class)
class SignedApiTest {
    private val activity = launch()
    private val services = MainActivity.services(activity)
    private val api = SignedApiStandIn.install(BackendStandIn.shared()).also { SignatureVerifier.firmwarePublicKey = it.firmwarePublicKey }

    /** Enrolls the phone with [code] and files the code under [sn], as FlashViewModel does. */
    private fun enroll(code: String, sn: String) {
        val r = runBlocking { services.enrollment.enroll(code) }
        assertEquals("$r", PrecheckStatus.OK, ((r as? Ok)?.value as? PrecheckOutcome)?.status)
        // The map is written under its lock, as the app writes it.
        synchronized(services.codes.lock) { services.codes.entries[sn] = code }
    }

    private fun catalog(sn: String): FirmwareCatalog {
        val r = runBlocking { ActivationRepository(services.api, services.codes).loadCatalog(sn) }
        assertTrue("$r (server: ${api.lastError})", r is Ok)
        return (r as Ok).value as FirmwareCatalog
    }

    private fun dispatch(sn: String, fw: SignedApiStandIn.Firmware, code: String): DispatchResponseDto =
        runBlocking { services.api.dispatch(sn, DispatchRequestDto(fw.id, fw.hwRev, fw.kind, code, 0L)) }

    /** DelayPolicy kind 1 (download) wrapped in kind 11 (decode, SHA-256, Ed25519), as FlashCoordinator runs it. */
    private fun load(ticket: DispatchResponseDto): Result = runBlocking { DelayPolicy(DelayPolicy(services.flashing, 1, ticket)).loadFirmware() as Result }

    private fun errCode(r: Result): ErrorCode? = (r as? Err)?.error?.errorCode

    @Test
    fun firmwareListCarriesTheStandInsItemsAndCounts() {
        enroll(API_CODE, SN)
        val list = catalog(SN)
        val known = api.catalogFor(SN).filter { it.kind == "flash" || it.kind == "restore" }
        assertEquals(known.map { it.id }, list.items.map { (it as FirmwareChoice).id }) // the "beta" item is dropped
        val first = list.items[0] as FirmwareChoice
        assertEquals(known[0].image.size.toLong(), first.sizeBytes)
        assertEquals(known[0].verifyCode, first.ota.verifyCode)
        assertEquals(api.remaining(API_CODE), list.flashRemaining to list.restoreRemaining)
    }

    @Test
    fun dispatchedFirmwareDownloadsAndVerifies() {
        enroll(API_CODE, SN)
        val fw = api.catalogFor(SN).first { it.kind == "flash" }
        val before = api.remaining(API_CODE).first
        val ticket = dispatch(SN, fw, API_CODE)
        // The use is counted when the ticket is dispatched, before anything is downloaded.
        assertEquals("a flash uses one", before - 1, api.remaining(API_CODE).first)
        // The stand-in's payload, read through the app's client and checked as DelayPolicy kind 11 checks it.
        val payload = runBlocking {
            services.api.get("/v1/dispatch/${ticket.ticket}/firmware", RetryPolicy.SLOW_BACKOFF, DeviceProfileResponseMapper(services.api, 7))
        } as FirmwarePayloadDto
        val image = Base64.getDecoder().decode(payload.payloadB64)
        assertArrayEquals(fw.image, image)
        val digest = java.security.MessageDigest.getInstance("SHA-256").digest(image)
        // The signed message is "targetModel|version|" as bytes followed by the raw 32-byte
        // digest, not the hex string.
        assertTrue(SignatureVerifier(8).verify("${payload.targetModel}|${payload.version}|".toByteArray() + digest, Base64.getDecoder().decode(payload.sig)))
        // The app's own download and verification.
        val loaded = load(ticket)
        assertTrue("$loaded ${(loaded as? Err)?.error?.cause}", loaded is Ok)
        assertArrayEquals(fw.image, ((loaded as Ok).value as FirmwareImage).bytes)
        // The report is stored against its ticket on the server.
        runBlocking { services.flashing.reportStatus(ticket.ticket, "success", "flash", null) }
        assertEquals("success", api.tickets.getValue(ticket.ticket).report?.status)
    }

    @Test
    fun tamperedPayloadOrSignatureIsRejected() {
        enroll(API_CODE, SN)
        val ticket = dispatch(SN, api.catalogFor(SN).first { it.kind == "flash" }, API_CODE)
        // corruptNext is set before each load: the first load gets a changed payload, the second a
        // changed signature.
        api.corruptNext = SignedApiStandIn.Corruption.PAYLOAD
        // A changed payload fails the digest check, so it is reported as a checksum mismatch, not
        // a bad signature.
        assertEquals(ErrorCode.FW_CHECKSUM_MISMATCH, errCode(load(ticket)))
        api.corruptNext = SignedApiStandIn.Corruption.SIGNATURE
        assertEquals(ErrorCode.FW_SIGNATURE_INVALID, errCode(load(ticket)))
        // Reported as failed before flashing: the stand-in gives the use back.
        val left = api.remaining(API_CODE).first
        runBlocking { services.flashing.reportStatus(ticket.ticket, "failed", "verify", "signature") }
        // A failed report before flashing gives back exactly one use.
        assertEquals(left + 1, api.remaining(API_CODE).first)
    }

    @Test
    fun notModifiedProfileKeepsTheCachedOne() = runBlocking {
        enroll(API_CODE, SN)
        val provider = DeviceProfileProvider(services.api) { DeviceProfile.fromDto(it) }
        // Publish an MTU-247 profile so the first fetch has a known ETag.
        api.putProfile(MODEL, HW_REV, api.defaultProfile(247))
        val first = provider.getDeviceProfile(MODEL, HW_REV)
        assertEquals(247, first.profile.mtu)
        assertEquals(api.etagOf(api.defaultProfile(247)), first.etag)
        val notModified = api.profileNotModified.get()
        val second = provider.getDeviceProfile(MODEL, HW_REV)
        // The second fetch is conditional: the server answers 304 once, and the cached object is
        // reused by identity.
        assertEquals(notModified + 1, api.profileNotModified.get())
        assertTrue(second.profile === first.profile)
        assertEquals(2, second.checkedVer)
        // A new profile has a new ETag, so the next fetch returns the new MTU instead of the
        // cache.
        api.putProfile(MODEL, HW_REV, api.defaultProfile(185))
        val third = provider.getDeviceProfile(MODEL, HW_REV)
        assertEquals(185, third.profile.mtu)
        assertEquals(api.etagOf(api.defaultProfile(185)), third.etag)
    }

    @Test
    fun errorBodiesMapToTheirCodes() {
        // SPENT_CODE is filed under its own serial, so this test's counts do not mix with SN's.
        enroll(SPENT_CODE, SN_SPENT)
        // No restore left on the code: dispatch answers 409 quota_exhausted, runFlash returns it.
        val choice = catalog(SN_SPENT).items.map { it as FirmwareChoice }.first { it.kind.key == "restore" }
        val vm = ViewModelProvider(activity)[FlashViewModel::class.java]
        val r = runBlocking { services.flashing.runFlash(SN_SPENT, choice, FlashStateReducer(vm, System.currentTimeMillis())) }
        val cause = (r as Err).error.cause as FirmwareException
        assertEquals(409 to "quota_exhausted", cause.status to cause.reason)
        // An expired ticket: 410 ticket_expired; the failed report before flashing gives the use back.
        val flashesLeft = api.remaining(SPENT_CODE).first
        // A zero TTL expires the ticket at once; finally restores 10 minutes for the rest of the
        // run.
        api.ticketTtl = Duration.ZERO
        val ticket = try { dispatch(SN_SPENT, api.catalogFor(SN_SPENT).first { it.kind == "flash" }, SPENT_CODE) } finally { api.ticketTtl = Duration.ofMinutes(10) }
        val expired = runCatching {
            runBlocking { services.api.get("/v1/dispatch/${ticket.ticket}/firmware", RetryPolicy.SLOW_BACKOFF, DeviceProfileResponseMapper(services.api, 7)) }
        }.exceptionOrNull() as FirmwareException
        assertEquals(410 to "ticket_expired", expired.status to expired.reason)
        runBlocking { services.flashing.reportStatus(ticket.ticket, "failed", "download", "ticket expired") }
        // Dispatch took one flash and the failed report gave it back, so the net count is
        // unchanged.
        assertEquals(flashesLeft, api.remaining(SPENT_CODE).first)
    }

    @Test
    fun wrongKeyOrWrongSessionKeyIsRefused() {
        enroll(API_CODE, SN)
        val session = services.session
        // Signed with a key the server never saw: 401 bad_signature, which ChannelInterceptor turns into SECURE_CHANNEL_REJECTED.
        val stranger = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        // Delegation replaces only signCanonical; sealing and every other call still go to the
        // real session.
        val wrongSigner = object : SecureSession by session {
            override fun signCanonical(method: String, pathQuery: String, timestamp: String, nonceHex: String, bodyHash: String): String =
                Base64.getEncoder().encodeToString(Signature.getInstance("SHA256withECDSAinP1363Format").run {
                    initSign(stranger.private); update("$method|$pathQuery|$timestamp|$nonceHex|$bodyHash".toByteArray()); sign()
                })
        }
        val r = runBlocking { ActivationRepository(clientWith(session, wrongSigner), services.codes).loadCatalog(SN) }
        assertEquals("$r", ErrorCode.SECURE_CHANNEL_REJECTED, errCode(r))
        assertEquals("bad_signature", api.lastError)
        // Sealed under another key with the same kid: the envelope does not open, 401 session_expired, also a channel rejection.
        val wrongSealer = BleSession(services.certStore.keySigner, null).apply { importSessionKey(services.sessionStore.kid!!, ByteArray(32)) }
        val sealed = runBlocking { ActivationRepository(clientWith(wrongSealer, session), services.codes).loadCatalog(SN) }
        assertEquals("$sealed", ErrorCode.SECURE_CHANNEL_REJECTED, errCode(sealed))
        assertEquals("session_expired", api.lastError)
        // blePassword reports the rejection by throwing CodedException, not by returning an Err.
        assertTrue(runCatching { runBlocking { clientWith(session, wrongSigner).blePassword(SN, API_CODE) } }.exceptionOrNull() is CodedException)
    }

    @Test
    fun blePasswordIsIssuedAndTheAuthResultReported() {
        enroll(API_CODE, SN)
        val grant = runBlocking { services.passwords.fetchBlePassword(SN, API_CODE, null, false, 1) }
        val held = api.grants.getValue(grant.sessionId)
        assertEquals(SN to held.password, held.sn to grant.password)
        // The final AUTH result goes through the app's report queue to POST /ble-auth-report.
        val diag = PreCommDiagnostics(1, listOf(0x1A), 1200L, 1, 0x1A, 3, mapOf(0x1A to 3), 4, 4, 4, 0, 0, 0, 4, 0, 0, 0, 1, 1, 1, 0, 1, 1, 1, 0, listOf("auth ok"))
        runBlocking { services.passwords.reportAuthResult(SN, grant.sessionId, grant.passwordId, AuthMode.AUTH, ProbeResult.ACCEPTED, diag) }
        val deadline = System.currentTimeMillis() + 10_000
        // The report queue sends in the background, so poll for up to 10 s; the JSON toString
        // keeps the quotes, hence the quoted session id.
        while (api.authReports.none { it["session_id"]?.toString() == "\"${grant.sessionId}\"" } && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val report = api.authReports.last { it["session_id"]?.toString() == "\"${grant.sessionId}\"" }
        // toString on a JSON string keeps its quotes, so the expected values are written with
        // them.
        assertEquals("\"accepted\"" to "\"auth\"", report["result"].toString() to report["phase"].toString())
    }

    @Test
    fun maintenanceProfileFollowsTheCodesLicence() {
        val vm = ViewModelProvider(activity)[MaintenanceViewModel::class.java]
        // loadDevice is asynchronous; poll until loading clears, with a 20 s limit.
        fun load(sn: String): String? {
            vm.loadDevice(sn)
            val deadline = System.currentTimeMillis() + 20_000
            while (vm.state.loading && System.currentTimeMillis() < deadline) settle(5)
            return vm.state.message
        }
        enroll(API_CODE, SN)
        assertEquals(ErrorCode.BFG_MAINTENANCE_DENIED.toDisplayString(), load(SN))
        // Licensed: the profile is granted and the app goes on to read the board, which needs a vehicle link.
        enroll(MAINT_CODE, SN_MAINT)
        // BFG_READ_FAILED shows the licence check passed: the failure comes from reading the board
        // with no vehicle linked.
        assertEquals(ErrorCode.BFG_READ_FAILED.toDisplayString(), load(SN_MAINT))
        // The last two grants, in order, show the denied and the granted request.
        assertEquals(listOf(SN to false, SN_MAINT to true), api.bfgProfileGrants.takeLast(2))
    }

    /** An ApiClient with the app's interceptor chain (HttpClientFactory.buildPinnedClient), sealing and signing with the given sessions. */
    private fun clientWith(sealer: SecureSession, signer: SecureSession): ApiClient {
        val store = services.sessionStore
        // Application interceptors run in the order they are added: the body is sealed before it
        // is signed, so the signature covers the sealed body.
        val http = OkHttpClient.Builder()
            .addInterceptor(ChannelInterceptor(1))
            .addInterceptor(SealedBodyInterceptor(sealer, store))
            .addInterceptor(SignedRequestInterceptor(signer, store) { store.clientId })
            .addNetworkInterceptor(ChannelInterceptor.INSTANCE)
            .build()
        return ApiClient(services.api.baseUrl, http, store)
    }

    companion object {
        /**
         * One serial per code, so each test's code stays filed under a vehicle of its own.
         */
        const val SN = "EV000000000101"
        const val SN_SPENT = "EV000000000102"
        const val SN_MAINT = "EV000000000103"
    }
}
