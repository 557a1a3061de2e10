package security.guard

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.ble.auth.BleCipher
import app.ble.auth.SecureSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The detection bits become the user's reasons, in the check's order. */
@RunWith(RobolectricTestRunner::class)
class RiskCheckViewModelTest {
    private fun resultFor(detected: Long): Any? {
        // All other members come from Unused and throw, so the test fails if the check uses
        // anything but detect().
        val guard = object : SecureSession by Unused {
            override fun detect() = detected
        }
        val vm = RiskCheckViewModel(RuntimeCheckContext(RuntimeEnvironment.getApplication(), guard))
        val deadline = System.currentTimeMillis() + 10_000
        // Runs posted main-looper work until the state leaves Checking or 10 s pass, and then
        // returns whatever state holds.
        while (vm.state.value === Checking.instance && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return vm.state.value
    }

    @Test
    fun deviceBitsBecomeReasonsInOrder() {
        assertEquals(NotBlocked.INSTANCE, resultFor(0))
        // 1 + 2 + 4 + 8 + 0x20 = 0x2F. Bit 0x10 is left out, so five reasons come back in bit
        // order.
        val reasons = (resultFor(1 or 2 or 4 or 8 or 0x20) as Blocked).reasons.toList()
        assertEquals(listOf("检测到调试器，无法继续", "设备已 Root，无法继续", "检测到模拟器环境，无法继续", "检测到注入 / Hook 框架，无法继续", "应用完整性校验失败，无法继续"), reasons)
    }

    private object Unused : SecureSession {
        override fun signCanonical(method: String, pathQuery: String, timestamp: String, nonceHex: String, bodyHash: String) = error("unused")
        override fun randomNonceHex() = error("unused")
        override fun sealBootstrap(plaintext: ByteArray, path: String, timestamp: String) = error("unused")
        override fun openBootstrap(sealed: ByteArray, path: String, appEphemeralPub: ByteArray) = error("unused")
        override fun sealBody(plaintext: ByteArray, path: String, timestamp: String) = error("unused")
        override fun openBody(sealed: ByteArray, responseTimestamp: String) = error("unused")
        override fun enrollEphemeralEcdhPub() = error("unused")
        override fun deriveSessionKey(serverEcdhPub: ByteArray, kid: String, appEphemeralPub: ByteArray) = error("unused")
        override fun importSessionKey(kid: String, sessionKey: ByteArray) = error("unused")
        override fun getBleCipher(): BleCipher = error("unused")
        override fun exportSessionKey(kid: String) = error("unused")
        /**
         * Overridden in resultFor, so this value is never read by the test.
         */
        override fun detect(): Long = 0
    }
}
