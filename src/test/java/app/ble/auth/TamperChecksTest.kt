package app.ble.auth

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Each test feeds a literal string to TamperChecks, so no device or status file is read.
 */
class TamperChecksTest {
    @Test
    fun tracerPidOfFirstLineDecides() {
        // A non-zero TracerPid means something is tracing the process.
        assertTrue(TamperChecks.isTracerAttached("Name:\tapp\nTracerPid:\t4242\nUid:\t0\n"))
        // Only the first TracerPid line counts: the later 7 is ignored once 0 has been read.
        assertFalse(TamperChecks.isTracerAttached("Name:\tapp\nTracerPid:\t0\nTracerPid:\t7\n"))
        // With no TracerPid line at all, nothing counts as attached.
        assertFalse(TamperChecks.isTracerAttached("Name:\tapp\n"))
    }

    @Test
    fun emulatorSignsAreRecognised() {
        val phone = arrayOf("xiaomi/venus/venus:13/TKQ1/V14:user/release-keys", "M2011K2C", "venus", "Xiaomi", "venus", "qcom", "Xiaomi")
        assertFalse(emulator(phone))
        assertTrue(emulator(phone.copyOf().also { it[0] = "generic/sdk_gphone64/emu64a:14/UE1A/1:user/release-keys" }))
        assertTrue(emulator(phone.copyOf().also { it[5] = "ranchu" }))
        assertTrue(emulator(phone.copyOf().also { it[4] = "sdk_gphone64_arm64" }))
        assertTrue(emulator(phone.copyOf().also { it[2] = "generic"; it[3] = "generic_x86" }))
        assertFalse(emulator(phone.copyOf().also { it[2] = "generic" }))
        assertTrue(emulator(phone.copyOf().also { it[6] = "Genymotion" }))
    }

    /**
     * The array positions map one-to-one, in order, onto isEmulator's seven arguments.
     */
    private fun emulator(b: Array<String>) = TamperChecks.isEmulator(b[0], b[1], b[2], b[3], b[4], b[5], b[6])
}
