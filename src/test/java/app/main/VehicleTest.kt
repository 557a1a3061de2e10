package app.main

import android.content.ClipboardManager
import androidx.lifecycle.ViewModelProvider
import app.activation.FlashViewModel
import app.activation.copy
import app.activation.setState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn
import stubs.server.BackendStandIn.Companion.BOUND_CODE
import stubs.server.BackendStandIn.Companion.BOUND_SN
import stubs.vehicle.VehicleStandIn
import java.time.Instant
import java.time.temporal.ChronoUnit

/** J3-J6 on screen: the vehicle list, connecting and authenticating, binding the code, the firmware list. */
@RunWith(RobolectricTestRunner::class)
class VehicleTest {
    private val activity = launch()
    private val backend = BackendStandIn.shared()
    private val sn = "EV000000000215"

    /** A code of its own for each test, as the backend issued it: 3 flashes (1 used), 2 restores. */
    private fun freshCode(): String {
        val alphabet = "ABCDEFGHJKMNPQRSTUVWXYZ23456789"
        val code = (1..16).map { alphabet.random() }.joinToString("")
        backend.codes[code] = BackendStandIn.Code(3, 1, 2, 0, Instant.now().plus(30, ChronoUnit.DAYS))
        return code
    }

    /** Code step, then the vehicle step with its permission asked and granted, until [sn] is listed. */
    private fun toVehicleList(code: String = freshCode()) {
        shows("校验并继续") // after the environment check
        // The code goes in as the field's change handler puts it (typing is J2's and tested there).
        ViewModelProvider(activity)[FlashViewModel::class.java].setState { it.copy(activationCode = code) }
        settle()
        assertTrue(tap("校验并继续"))
        shows("扫描附近的 BLE 设备需要蓝牙权限。")
        assertTrue(tap("授予蓝牙权限"))
        shows(sn)
    }

    @After
    fun leave() = close()

    private fun shows(label: String, ms: Long = 10_000) = assertTrue("no \"$label\" in ${texts()}", awaitText(label, ms))

    @Test
    fun vehiclesAreListedStrongestFirst() {
        toVehicleList()
        settle(200) // the list re-sorts at most every 2.5 s
        val rows = texts().filter { "dBm" in it }
        assertEquals(texts().toString(), listOf("EV000000000215", "EV000000000107", "EV000000000042"), rows.map { Regex("EV\\d{12}").find(it)!!.value })
        assertTrue(rows.toString(), rows[0].startsWith("电动自行车 EV000000000215 -52 dBm"))
    }

    @Test
    fun tappedVehicleIsAuthenticatedBoundAndListsItsFirmware() {
        val code = freshCode()
        toVehicleList(code)
        assertTrue(texts().toString(), tap(sn))
        shows("连接进度")
        shows("车辆 SN：$sn")
        val vehicle = vehicles.vehicle(sn)
        assertEquals(listOf(VehicleStandIn.PRE_COMM, VehicleStandIn.SET_PWD), vehicle.commands.distinct().take(2))
        assertTrue(vehicle.link!!.authenticated)
        assertTrue(tap("确认绑定"))
        shows("刷入固件")
        shows("剩余 2 次")
        assertTrue(texts().toString(), texts().any { it.startsWith("标准固件") } && texts().any { it.startsWith("出厂固件") })
        assertEquals(sn, backend.codes.getValue(code).boundSn)
    }

    @Test
    fun ownerRefusingOnTheVehicleFailsThenReconnectSucceeds() {
        toVehicleList()
        val vehicle = vehicles.vehicle(sn)
        vehicle.refuseConfirm = true
        assertTrue(texts().toString(), tap(sn))
        shows("重新连接车辆 $sn")
        assertFalse(vehicle.connected)
        // The error card's details: the diagnostics dialog copies its text.
        assertTrue(tap("详情"))
        shows("复制")
        assertTrue(tap("复制"))
        settle()
        val clip = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, clip.isNotBlank())
        vehicle.refuseConfirm = false
        assertTrue(tap("重新连接车辆 $sn"))
        shows("确认绑定")
        assertEquals(2, vehicle.connections.get())
    }

    @Test
    fun wrongPasswordIsRefusedByTheVehicle() {
        toVehicleList()
        val vehicle = vehicles.vehicle(sn)
        // Another grant is issued for this SN meanwhile: the password the app sends is no longer the vehicle's.
        vehicle.onCommand = { if (it == VehicleStandIn.SET_PWD) vehicles.api.issueGrant(sn, "another-client") }
        assertTrue(texts().toString(), tap(sn))
        shows("重新连接车辆 $sn")
        assertFalse(vehicle.link!!.authenticated)
        assertFalse(VehicleStandIn.AUTH in vehicle.commands)
    }

    @Test
    fun codeBoundToAnotherVehicleIsStoppedBeforeConnecting() {
        toVehicleList(BOUND_CODE)
        assertTrue(texts().toString(), tap(sn))
        shows("该授权码已绑定车辆 $BOUND_SN，只能连接该车辆")
        assertEquals(0, vehicles.vehicle(sn).connections.get())
    }

    @Test
    fun cancelWhileConnectingReleasesTheVehicle() {
        toVehicleList()
        val vehicle = vehicles.vehicle(sn)
        vehicle.confirmDelayMs = 60_000
        assertTrue(texts().toString(), tap(sn))
        shows("等待车辆确认")
        assertTrue(tap("取消"))
        shows("已中断连接，可重新连接或选择其他车辆")
        assertFalse(vehicle.connected)
    }
}
