package app.main

import androidx.lifecycle.ViewModelProvider
import app.bfg.ui.MaintenanceViewModel
import app.diagnostics.ErrorCode
import app.util.Hex
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn
import stubs.server.SignedApiStandIn
import stubs.vehicle.GaugeBoard
import stubs.vehicle.VehicleStandIn
import java.security.MessageDigest

/** On screen: the battery gauge screen of the connected vehicle and its new battery reset. */
@RunWith(RobolectricTestRunner::class)
class BatteryTest {
    private val activity = launch()
    private val api = SignedApiStandIn.install(BackendStandIn.shared())
    /**
     * A getter, because vehicles is only set once launch has run and can be replaced by a later
     * launch.
     */
    private val board get() = vehicles.vehicle(SN).boards[VehicleStandIn.GAUGE_BOARD] as GaugeBoard

    @After
    fun leave() = close()

    @Test
    fun newBatteryResetWritesTheModelReadsBackAndIsReported() {
        // The register snapshot taken before any write; its SHA-256 has to match the report's
        // before_sha256.
        val before = toPlan()
        shows("电池型号、额定容量与电压平台改为所选型号")
        shows("确认执行", 15_000)
        assertTrue(tap("确认执行"))
        shows("新电池重置：已完成", 20_000)
        // Copied so that later board activity cannot change what is compared.
        val after = board.registers.copyOf()
        // Tier 1 on 60 V: 24000 mAh, 60.00 V, calibration cleared.
        assertArrayEquals(byteArrayOf(1, 0xC0.toByte(), 0x5D, 0x70, 0x17, 0), byteArrayOf(after[0], after[0x14], after[0x15], after[0x42], after[0x43], after[0x7C]))
        shows("额定 mAh：24000")
        val report = api.bfgReports.last()["report"] as JsonObject
        // Pairs compare both fields in one assertion; str yields null for a field that is missing.
        assertEquals("success" to "true", report.str("result") to report.str("verified"))
        assertEquals(hex(before) to hex(after), report.str("before_sha256") to report.str("after_sha256"))
        assertEquals("20000" to "24000", (report["before"] as JsonObject).str("rated_mah") to (report["after"] as JsonObject).str("rated_mah"))
        assertTrue(tap("返回"))
        shows("刷入固件")
    }

    @Test
    fun aLicenceWithoutMaintenanceOffersNoEntry() {
        toFirmwareList()
        val vm = ViewModelProvider(activity)[MaintenanceViewModel::class.java]
        // The denial arrives asynchronously, so poll until the view model has a message.
        awaitState(20_000) { vm.state.message != null }
        assertEquals(ErrorCode.BFG_MAINTENANCE_DENIED.toDisplayString(), vm.state.message)
        assertFalse(texts().any { it.contains("电池维护") })
    }

    @Test
    fun aReadingThatChangedBeforeTheConfirmationWritesNothing() {
        toPlan()
        // Register 0x01 differs from the 63 shown when the plan was made, so the re-check before
        // writing has to refuse.
        board.registers[0x01] = 62 // the battery discharged a little meanwhile
        shows("确认执行", 15_000)
        assertTrue(tap("确认执行"))
        shows("车辆状态已变化，请核对后重新确认", 20_000)
        // The rated capacity read little-endian is still the original 20000: nothing was written.
        assertEquals(20000, (board.registers[0x14].toInt() and 0xFF) or ((board.registers[0x15].toInt() and 0xFF) shl 8))
    }

    @Test
    fun aWriteTheBoardRejectsEndsWithAFailedReport() {
        toPlan()
        board.rejectWrites = true
        shows("确认执行", 15_000)
        // Count the reports before the tap so that exactly one new report can be attributed to it.
        val reports = api.bfgReports.size
        assertTrue(tap("确认执行"))
        shows("计量板拒绝写入，请重试", 30_000)
        assertEquals(reports + 1, api.bfgReports.size)
        val report = api.bfgReports.last()["report"] as JsonObject
        assertEquals("failed" to "write", report.str("result") to report.str("failure_stage"))
    }

    /** A code with maintenance, on to the battery screen; tier 1 on 60 V picked, the plan asked for. */
    private fun toPlan(): ByteArray {
        // A code of its own, with maintenance granted, so the licence does not leak into other
        // tests.
        val code = freshCode()
        api.maintenanceCodes += code
        toFirmwareList(code)
        shows("电池维护", 20_000)
        assertTrue(tap("电池维护"))
        shows("电量 %：63")
        // Snapshot after the battery screen has read the board, before anything is chosen or
        // written.
        val before = board.registers.copyOf()
        assertTrue(tap("选择容量档位"))
        shows("档位 1")
        assertTrue(tap("档位 1"))
        settle()
        assertTrue(tap("选择电压平台"))
        shows("60V")
        assertTrue(tap("60V"))
        shows("额定容量：24000 mAh")
        assertTrue(tap("新电池重置"))
        shows("确认（")
        return before
    }

    private fun awaitState(ms: Long, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < deadline) settle(5)
    }

    /**
     * Null when the field is absent or is not a primitive; the content has no JSON quotes.
     */
    private fun JsonObject.str(name: String) = (this[name] as? JsonPrimitive)?.content

    /**
     * The report carries hex SHA-256 digests of the whole register array, not the bytes
     * themselves.
     */
    private fun hex(raw: ByteArray) = Hex.encode(MessageDigest.getInstance("SHA-256").digest(raw))
}
