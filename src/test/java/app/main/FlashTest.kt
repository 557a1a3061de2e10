package app.main

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J7 on screen: choosing a firmware and confirming its risks. */
@RunWith(RobolectricTestRunner::class)
class FlashTest {
    private val activity = launch()

    @After
    fun leave() = close()

    @Test
    fun riskConfirmationUnlocksOnlyAfterTheReadTimer() {
        toFirmwareList()
        assertTrue(tap("标准固件"))
        shows("刷写前请确认")
        shows("请阅读上述说明（10s 后可确认）")
        assertFalse(enabled("请先阅读"))
        shows("我已阅读并理解上述说明与风险", 15_000) // the read timer runs in real time
        assertTrue(tap("我已阅读并理解上述说明与风险"))
        settle()
        assertTrue(enabled("确认，进入刷写"))
        assertTrue(tap("确认，进入刷写"))
        shows("开始更新")
    }
}
