package app.main

import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import security.guard.Blocked
import security.guard.Checking
import security.guard.NotBlocked
import security.guard.RiskCheckViewModel

/** The check MainActivity starts with, through the app's own SecureSession. */
@RunWith(RobolectricTestRunner::class)
class EnvironmentCheckTest {
    private fun checkResult(): Any? {
        val gate = ViewModelProvider(launch())[RiskCheckViewModel::class.java]
        val deadline = System.currentTimeMillis() + 10_000
        // Compared by identity with the Checking singleton; gives up after 10 s of real time and
        // returns whatever state is current.
        while (gate.state.value === Checking.instance && System.currentTimeMillis() < deadline) settle(5)
        return gate.state.value
    }

    @Test
    fun cleanDevicePasses() {
        assertEquals(NotBlocked.INSTANCE, checkResult())
    }

    @Test
    fun proxyBlocks() {
        // The proxy is read from JVM system properties, which outlive the test, so it is cleared
        // in finally.
        System.setProperty("http.proxyHost", "127.0.0.1")
        try {
            assertEquals(setOf("检测到网络代理，请关闭后重试"), (checkResult() as Blocked).reasons)
        } finally {
            System.clearProperty("http.proxyHost")
        }
    }
}
