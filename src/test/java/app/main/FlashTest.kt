package app.main

import android.view.View
import android.view.ViewGroup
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
import stubs.vehicle.OtaBoard
import stubs.vehicle.VehicleStandIn

/** On screen: choosing a firmware and confirming its risks. */
@RunWith(RobolectricTestRunner::class)
class FlashTest {
    private val activity = launch()
    private val api = SignedApiStandIn.install(BackendStandIn.shared())

    @After
    fun leave() = close()

    @Test
    fun riskConfirmationUnlocksOnlyAfterTheReadTimer() {
        toFirmwareList()
        assertTrue(tap("标准固件"))
        shows("刷写前请确认")
        shows("请阅读上述说明（10s 后可确认）")
        assertFalse(enabled("请先阅读"))
        // The read timer counts real time, so a 15 s wait covers the 10 s it needs.
        shows("我已阅读并理解上述说明与风险", 15_000) // the read timer runs in real time
        assertTrue(tap("我已阅读并理解上述说明与风险"))
        settle()
        assertTrue(enabled("确认，进入刷写"))
        assertTrue(tap("确认，进入刷写"))
        shows("开始更新")
    }

    @Test
    fun flashReachesTheVehicleByteForByteAndIsReported() {
        val code = freshCode()
        toFirmwareList(code)
        // first is the flash count; second holds the restore count.
        val left = api.remaining(code).first
        toFlashStep("标准固件")
        assertTrue(tap("开始更新"))
        shows("更新完成", 60_000)
        val board = vehicles.vehicle(SN).boards[VehicleStandIn.OTA_BOARD] as OtaBoard
        assertArrayEquals(api.catalogFor(SN).first { it.name == "标准固件" }.image, board.image)
        assertEquals("success", api.reports.last().status)
        // A successful flash consumes exactly one use of the code.
        assertEquals(left - 1, api.remaining(code).first)
        assertTrue(tap("完成"))
        shows("剩余 ${left - 1} 次")
    }

    @Test
    fun aRefusedCrcFailsTheFlashAndReportsItsStage() {
        toFirmwareList()
        val board = vehicles.vehicle(SN).boards[VehicleStandIn.OTA_BOARD] as OtaBoard
        board.refuse = OtaBoard.CRC
        toFlashStep("标准固件")
        assertTrue(tap("开始更新"))
        shows("刷写数据校验失败，请重试", 60_000)
        val report = api.reports.last()
        assertEquals("failed" to "flash", report.status to report.stage)
        // A refused CRC leaves the board with no image at all.
        assertEquals(null, board.image)
    }

    @Test
    fun aProxySetBeforeTheStartBlocksTheFlash() {
        toFirmwareList()
        toFlashStep("标准固件")
        // A start blocked by the environment check must not request a dispatch ticket, so the
        // count stays the same.
        val tickets = api.tickets.size
        System.setProperty("http.proxyHost", "127.0.0.1")
        try {
            assertTrue(tap("开始更新"))
            shows("检测到网络代理，请关闭后重试")
        } finally {
            System.clearProperty("http.proxyHost")
        }
        assertEquals(tickets, api.tickets.size)
        // The start button stays enabled so the user can try again once the proxy is gone.
        assertTrue(enabled("开始更新"))
    }

    @Test
    fun aKindWithNoRemainingCountCannotBeChosen() {
        val code = freshCode()
        // Setting restoreUsed to the limit leaves zero restores on this code while its flashes
        // remain.
        BackendStandIn.shared().codes.computeIfPresent(code) { _, c -> c.copy(restoreUsed = c.restoreLimit) }
        toFirmwareList(code)
        shows("该类型剩余次数为 0，无法选择。")
        // The result is not asserted: the exhausted entry may offer no click at all.
        tap("出厂固件")
        settle()
        assertFalse(texts().any { it.contains("刷写前请确认") })
    }

    @Test
    fun backWhileFlashingOnlyOffersToWait() {
        toFirmwareList()
        toFlashStep("标准固件")
        assertTrue(tap("开始更新"))
        shows("更新中…", 30_000)
        assertTrue(keptOn(activity.window.decorView)) // the screen stays on while busy
        activity.onBackPressedDispatcher.onBackPressed()
        shows("正在更新，暂时无法返回")
        assertTrue(tap("继续等待"))
        shows("更新完成", 60_000)
    }

    /** Back: risk page → firmware list → the restart dialog, which drops the vehicle and the journey. */
    @Test
    fun backRoutesEachStep() {
        toFirmwareList()
        assertTrue(tap("标准固件"))
        shows("刷写前请确认")
        activity.onBackPressedDispatcher.onBackPressed()
        shows("刷入固件")
        activity.onBackPressedDispatcher.onBackPressed()
        shows("重新开始授权？")
        assertTrue(tap("断开并重新授权"))
        shows("校验并继续")
        settle(100)
        assertFalse(vehicles.vehicle(SN).connected)
    }

    /** Back: connecting → the interrupt dialog, which releases the vehicle; vehicle list → code step. */
    @Test
    fun backWhileConnectingInterruptsAndBackFromTheListReturnsToTheCode() {
        toVehicleList()
        val vehicle = vehicles.vehicle(SN)
        // A 60 s confirmation delay keeps the connection pending, so back lands while it is still
        // connecting.
        vehicle.confirmDelayMs = 60_000
        assertTrue(tap(SN))
        shows("等待车辆确认")
        activity.onBackPressedDispatcher.onBackPressed()
        shows("中断本次连接？")
        assertTrue(tap("中断连接"))
        shows("已中断连接，可重新连接或选择其他车辆")
        assertFalse(vehicle.connected)
        activity.onBackPressedDispatcher.onBackPressed()
        shows("校验并继续")
    }

    /** The backend no longer knows this phone; its dialog closes and the code can be entered again. */
    @Test
    fun aRejectedSecureChannelShowsItsDialog() {
        toFirmwareList()
        // Dropping every server session makes the next signed call fail as an unknown client.
        BackendStandIn.shared().sessions.clear()
        assertTrue(tap("刷新固件列表"))
        shows("安全通道异常")
        assertTrue(tap("我知道了"))
        settle()
        assertFalse(texts().any { it.contains("安全通道异常") })
        shows("请重新输入授权码激活")
    }

    /**
     * keepScreenOn can sit on any descendant, so the whole view tree is searched.
     */
    private fun keptOn(v: View): Boolean = v.keepScreenOn || (v is ViewGroup && (0 until v.childCount).any { keptOn(v.getChildAt(it)) })

    /**
     * Goes from the firmware list through the risk confirmation to the start button; the read
     * timer needs its 15 s wait.
     */
    private fun toFlashStep(firmware: String) {
        assertTrue(tap(firmware))
        shows("我已阅读并理解上述说明与风险", 15_000)
        assertTrue(tap("我已阅读并理解上述说明与风险"))
        settle()
        assertTrue(tap("确认，进入刷写"))
        shows("开始更新")
    }
}
