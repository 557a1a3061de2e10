package app.main

import androidx.lifecycle.ViewModelProvider
import app.activation.FlashViewModel
import app.activation.copy
import app.activation.setState
import app.diagnostics.Err
import app.diagnostics.Ok
import app.diagnostics.Result
import app.network.dto.PrecheckOutcome
import app.network.dto.PrecheckStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn
import stubs.server.BackendStandIn.Companion.BOUND_CODE
import stubs.server.BackendStandIn.Companion.BOUND_SN
import stubs.server.BackendStandIn.Companion.EXPIRED_CODE
import stubs.server.BackendStandIn.Companion.OK_CODE
import stubs.server.BackendStandIn.Companion.REVOKED_CODE
import stubs.server.BackendStandIn.Companion.USED_CODE

/** The activation code check, which is the phone's enrollment with the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ActivationCodeTest {
    /**
     * Property initialisers run for each test instance, so launch must come before services is
     * read.
     */
    private val activity = launch()
    private val services = MainActivity.services(activity)
    private val backend = BackendStandIn.shared()

    private fun enroll(code: String): Result = runBlocking { services.enrollment.enroll(code) }

    private fun precheck(code: String): PrecheckOutcome {
        val r = enroll(code)
        // The server's last rejection goes into the failure message, because a bare Err says
        // little about why it failed.
        assertTrue("expected Ok, got $r (server: ${backend.lastRejection})", r is Ok)
        return (r as Ok).value as PrecheckOutcome
    }

    @Test
    fun validCodeEnrollsWithItsCounts() {
        assertEquals(PrecheckOutcome(PrecheckStatus.OK, 3, 1, 2, 0, null), precheck(OK_CODE))
        // Both sides derived the same session key under the kid the server chose.
        val server = backend.sessions.getValue(services.sessionStore.clientId!!)
        assertEquals(server.kid, services.sessionStore.kid)
        assertArrayEquals(server.key, services.session.exportSessionKey(server.kid))
    }

    @Test
    fun refusedCodesComeBackWithTheirStatus() {
        // A code the backend never issued is still an Ok result that carries INVALID, not an Err;
        // only transport failures are Err.
        assertEquals(PrecheckStatus.INVALID, precheck("ZZZZ2345ZZZZ6789").status)
        assertEquals(PrecheckStatus.EXPIRED, precheck(EXPIRED_CODE).status)
        assertEquals(PrecheckStatus.REVOKED, precheck(REVOKED_CODE).status)
        assertEquals(PrecheckStatus.USED, precheck(USED_CODE).status)
    }

    @Test
    fun boundCodeOnlyAllowsItsVehicle() {
        val vm = ViewModelProvider(activity)[FlashViewModel::class.java]
        vm.setState { it.copy(activationCode = BOUND_CODE) }
        // submitCode returns at once and the precheck runs in the background, so the state is
        // polled below.
        vm.submitCode()
        val deadline = System.currentTimeMillis() + 20_000
        // Wait up to 20 s of real time, settling 5 frames at a time, until the precheck is no
        // longer busy.
        while (vm.state.precheckBusy && System.currentTimeMillis() < deadline) settle(5)
        assertEquals("precheckError=${vm.state.precheckError}", BOUND_SN, vm.state.authorization?.boundSn)
        // Any serial other than BOUND_SN has to be refused with the bound-vehicle message.
        vm.onSnEntered("EV000000000099")
        assertEquals("该授权码已绑定车辆 $BOUND_SN，只能连接该车辆", vm.state.bluetoothError)
    }

    @Test
    fun unavailableBackendIsRetried() {
        // Two 503s and then success cost three enroll requests, checked below.
        backend.failNext(2)
        val before = backend.enrollRequests.get()
        assertEquals(PrecheckStatus.OK, precheck(OK_CODE).status)
        assertEquals(before + 3, backend.enrollRequests.get())
        // Three failures in a row exhaust the retries (two failures still succeeded), so the 503
        // comes back as an Err.
        backend.failNext(3)
        val r = enroll(OK_CODE)
        assertTrue("$r", r is Err && (r as Err).error.message.contains("HTTP 503"))
    }
}
