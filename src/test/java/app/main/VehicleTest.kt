package app.main

import android.bluetooth.BluetoothManager
import android.content.ClipboardManager
import app.activation.PendingBind
import app.ble.BleConnection
import app.ble.BleScanStartTask
import app.ble3.Session
import app.compat.DelayPolicy
import app.session.ScanConfig
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import app.ble3.HandshakeOrchestrator.Companion.CMD_AUTH
import app.ble3.HandshakeOrchestrator.Companion.CMD_PRE_COMM
import app.ble3.HandshakeOrchestrator.Companion.CMD_SET_PWD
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

/** On screen: the vehicle list, connecting and authenticating, binding the code, the firmware list. */
@RunWith(RobolectricTestRunner::class)
class VehicleTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own activity, closed in leave().
     */
    private val activity = launch()
    /**
     * One instance serves every test in this class loader, so changes to its codes carry over
     * between tests.
     */
    private val backend = BackendStandIn.shared()
    private val sn = SN

    @After
    fun leave() = close()

    @Test
    fun vehiclesAreListedStrongestFirst() {
        toVehicleList()
        // At 16 ms per settle frame, as StartApp counts them, 200 frames are about 3.2 s, past one
        // 2.5 s re-sort.
        settle(200) // the list re-sorts at most every 2.5 s
        val rows = texts().filter { "dBm" in it }
        // The SN is taken from each "dBm" row. A row without one fails on !!, and the message
        // lists every text on screen.
        assertEquals(texts().toString(), listOf("EV000000000215", "EV000000000107", "EV000000000042"), rows.map { Regex("EV\\d{12}").find(it)!!.value })
        assertTrue(rows.toString(), rows[0].startsWith("电动自行车 EV000000000215 -52 dBm"))
    }

    @Test
    fun scanWithANamePrefixReportsTheVehiclesWhoseNameStartsWithIt() = runBlocking {
        val config = ScanConfig(namePrefixes = listOf("EV0000000002"))
        // Only EV000000000215 starts with the prefix. first() stops the scan after one result, and
        // the 3 s timeout fails the test if none arrives.
        val found = withTimeout(3_000) { callbackFlow { BleScanStartTask(DelayPolicy(activity), config, this) }.first() }
        assertEquals("EV000000000215", found.scanRecord!!.deviceName)
    }

    @Test
    fun sessionAndPendingBindHashWithTheirNullableFieldsNull() {
        val device = activity.getSystemService(BluetoothManager::class.java)!!.adapter.getRemoteDevice("5A:00:00:00:02:15")
        val conn = BleConnection(activity, device)
        // Two sessions with equal fields must collapse to one set element, so equals and hashCode
        // must cope with the null fields.
        assertEquals(1, setOf(Session(sn, conn, null, null, null, null, 0), Session(sn, conn, null, null, null, null, 0)).size)
        assertEquals(1, setOf(PendingBind(null, "s", null), PendingBind(null, "s", null)).size)
    }

    @Test
    fun tappedVehicleIsAuthenticatedBoundAndListsItsFirmware() {
        val code = freshCode()
        toVehicleList(code)
        assertTrue(texts().toString(), tap(sn))
        shows("连接进度")
        shows("车辆 SN：$sn")
        val vehicle = vehicles.vehicle(sn)
        // Repeated commands are allowed: only the order of the first two distinct ones is checked.
        assertEquals(listOf(CMD_PRE_COMM, CMD_SET_PWD), vehicle.commands.distinct().take(2))
        assertTrue(vehicle.link!!.authenticated)
        assertTrue(tap("确认绑定"))
        shows("刷入固件")
        shows("剩余 2 次")
        assertTrue(texts().toString(), texts().any { it.startsWith("标准固件") } && texts().any { it.startsWith("出厂固件") })
        // The binding must also be recorded on the backend against this code.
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
        // Counts both the refused attempt and the reconnect.
        assertEquals(2, vehicle.connections.get())
    }

    @Test
    fun wrongPasswordIsRefusedByTheVehicle() {
        toVehicleList()
        val vehicle = vehicles.vehicle(sn)
        // Another grant is issued for this SN meanwhile: the password the app sends is no longer the vehicle's.
        vehicle.onCommand = { if (it == CMD_SET_PWD) vehicles.api.issueGrant(sn, "another-client") }
        assertTrue(texts().toString(), tap(sn))
        shows("重新连接车辆 $sn")
        assertFalse(vehicle.link!!.authenticated)
        // The vehicle's refusal must stop the app before it sends the authentication command.
        assertFalse(CMD_AUTH in vehicle.commands)
    }

    @Test
    fun codeBoundToAnotherVehicleIsStoppedBeforeConnecting() {
        toVehicleList(BOUND_CODE)
        assertTrue(texts().toString(), tap(sn))
        shows("该授权码已绑定车辆 $BOUND_SN，只能连接该车辆")
        // No connection at all: the bound-SN check happens before connecting.
        assertEquals(0, vehicles.vehicle(sn).connections.get())
    }

    @Test
    fun cancelWhileConnectingReleasesTheVehicle() {
        toVehicleList()
        val vehicle = vehicles.vehicle(sn)
        // A 60 s confirmation delay keeps the screen waiting, so the cancel lands mid-connection.
        vehicle.confirmDelayMs = 60_000
        assertTrue(texts().toString(), tap(sn))
        shows("等待车辆确认")
        assertTrue(tap("取消"))
        shows("已中断连接，可重新连接或选择其他车辆")
        assertFalse(vehicle.connected)
    }
}
