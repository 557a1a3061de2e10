// Stand-in for the vehicles on the Bluetooth side, under Robolectric: the phone's adapter is on,
// each vehicle advertises its SN, signal and manufacturer data, accepts a GATT connection with the
// device profile's service, and answers the app's frames with its own FrameCipher: PRE_COMM,
// SET_PWD (pending until the owner confirms on the vehicle) and AUTH, checking the BLE password the
// backend stand-in issued for its SN. Other boards (OTA target, gauge board) plug in through
// Vehicle.boards. Frame conventions: the top of app/ble3/HandshakeOrchestrator.kt.
package stubs.vehicle

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.ble.BleConnection
import app.ble.FrameCodec
import app.ble.auth.FrameCipher
import app.ble3.HandshakeOrchestrator.Companion.CMD_AUTH
import app.ble3.HandshakeOrchestrator.Companion.CMD_PRE_COMM
import app.ble3.HandshakeOrchestrator.Companion.CMD_SET_PWD
import app.ble3.HandshakeOrchestrator.Companion.STATUS_OK
import app.ble3.HandshakeOrchestrator.Companion.STATUS_PENDING
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import stubs.server.SignedApiStandIn

class VehicleStandIn private constructor(val api: SignedApiStandIn, context: Context) {
    /** What a board other than the comm board does with an authenticated command. */
    fun interface Board {
        fun handle(link: Link, cmd: Int, index: Int, data: ByteArray)
    }

    class Vehicle(val sn: String, val address: String, val rssi: Int, val bleType: Int) {
        /** The owner presses "refuse" on the vehicle instead of confirming. */
        @Volatile var refuseConfirm = false
        /** The vehicle stops answering. */
        @Volatile var silent = false
        /** Time the owner takes to confirm on the vehicle. */
        @Volatile var confirmDelayMs = 1_500L
        /** Called with each command the vehicle reads, before it answers (tests change the world here). */
        @Volatile var onCommand: ((Int) -> Unit)? = null
        /** Boards behind the comm board, by address; they answer only on an authenticated link. */
        val boards = HashMap<Int, Board>()
        val connections = AtomicInteger()
        val commands = CopyOnWriteArrayList<Int>()
        @Volatile var link: Link? = null

        val connected: Boolean get() = link?.closed == false
    }

    /** One GATT connection, the vehicle's end. */
    inner class Link(val vehicle: Vehicle, val gatt: BluetoothGatt, private val notify: BluetoothGattCharacteristic) {
        @Volatile var closed = false
        private val cipher = FrameCipher().apply { setName(vehicle.sn.toByteArray(Charsets.US_ASCII)); setFwData(this@VehicleStandIn.fwData) }
        private val inbox = ByteArrayOutputStream()
        private var grant: SignedApiStandIn.Grant? = null
        private var confirmAt = 0L
        @Volatile var authenticated = false

        /** One written packet: frames are cut out by their header's LEN. */
        @Synchronized
        fun receive(packet: ByteArray) {
            inbox.write(packet)
            var buf = inbox.toByteArray()
            while (buf.size >= FrameCodec.HEADER_SIZE) {
                val n = FrameCodec.frameLength(buf)
                if (n < 0) { buf = ByteArray(0); break }
                if (buf.size < n) break
                handle(buf.copyOfRange(0, n))
                buf = buf.copyOfRange(n, buf.size)
            }
            inbox.reset()
            inbox.write(buf)
        }

        private fun handle(frame: ByteArray) {
            // A frame that does not decrypt under the link's keys is not for this vehicle.
            val body = runCatching { cipher.decryptFrame(frame) }.getOrNull() ?: return
            if (body.size < 4) return
            val board = body[1].toInt() and 0xFF
            val cmd = body[2].toInt() and 0xFF
            val data = body.copyOfRange(4, body.size)
            vehicle.commands += cmd
            vehicle.onCommand?.invoke(cmd)
            if (vehicle.silent) return
            if (board != COMM_BOARD) {
                if (authenticated) vehicle.boards[board]?.handle(this, cmd, body[3].toInt() and 0xFF, data)
                return
            }
            when (cmd) {
                CMD_PRE_COMM -> {
                    val auth = ByteArray(16).also(random::nextBytes)
                    reply(board, cmd, STATUS_OK, auth + vehicle.sn.toByteArray(Charsets.US_ASCII))
                    cipher.setAuth(auth)
                    cipher.startSn()
                }
                CMD_SET_PWD -> {
                    val g = api.latestGrant[vehicle.sn]
                    val now = SystemClock.uptimeMillis()
                    when {
                        g == null || !sha256(g.password.toByteArray()).contentEquals(data) -> reply(board, cmd, REFUSED)
                        grant == null -> {
                            grant = g
                            confirmAt = now + vehicle.confirmDelayMs
                            reply(board, cmd, STATUS_PENDING)
                        }
                        now < confirmAt -> reply(board, cmd, STATUS_PENDING)
                        vehicle.refuseConfirm -> reply(board, cmd, REFUSED)
                        else -> {
                            reply(board, cmd, STATUS_OK)
                            cipher.setPassword(data)
                        }
                    }
                }
                CMD_AUTH -> {
                    val ok = grant != null && grant!!.passwordId == String(data, Charsets.UTF_8)
                    authenticated = ok
                    reply(board, cmd, if (ok) STATUS_OK else REFUSED)
                }
            }
        }

        /** Sends `[board, app, cmd, status] ‖ data` as notifications of at most 20 bytes. */
        @Synchronized
        fun reply(board: Int, cmd: Int, status: Int, data: ByteArray = ByteArray(0)) {
            val wire = cipher.encryptFrame(FrameCodec.buildHeader(data.size),
                byteArrayOf(board.toByte(), 0, cmd.toByte(), status.toByte()) + data)
            for (off in wire.indices step 20) {
                val packet = wire.copyOfRange(off, minOf(off + 20, wire.size))
                main.postDelayed({
                    if (!closed) shadowOf(gatt).gattCallback?.onCharacteristicChanged(gatt, notify, packet)
                }, REPLY_DELAY_MS)
            }
        }

        /** The vehicle drops the link (it reboots, or walks out of range). */
        fun drop() {
            main.postDelayed({
                if (!closed) shadowOf(gatt).notifyDisconnection(vehicle.address)
                closed = true
            }, REPLY_DELAY_MS)
        }
    }

    private val main = Handler(Looper.getMainLooper())
    private val random = SecureRandom()
    private val profile: JsonObject = api.profiles.getValue("${SignedApiStandIn.MODEL}|${SignedApiStandIn.HW_REV}")
    private val fwData: ByteArray = Base64.getDecoder().decode(((profile["protocol"] as JsonObject)["fw_data_b64"] as JsonPrimitive).content)

    val vehicles = listOf(
        Vehicle("EV000000000107", "5A:00:00:00:01:07", -71, 3),
        Vehicle("EV000000000215", "5A:00:00:00:02:15", -52, 5),
        Vehicle(stubs.server.BackendStandIn.BOUND_SN, "5A:00:00:00:00:42", -84, 3),
    )

    fun vehicle(sn: String): Vehicle = vehicles.first { it.sn == sn }

    init {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        for (v in vehicles) {
            v.boards[OTA_BOARD] = OtaBoard(OTA_BOARD)
            v.boards[GAUGE_BOARD] = GaugeBoard(GAUGE_BOARD, v.sn)
            val device = adapter.getRemoteDevice(v.address)
            shadowOf(device).setName(v.sn)
            shadowOf(device).setGattConnectionInterceptor { gatt -> attach(v, gatt) }
            scanner.addScanResult(ScanResult(device, ScanRecord.parseFromBytes(advert(v)), v.rssi, SystemClock.elapsedRealtimeNanos()))
        }
        // The vehicle catalog the backend hands out names the vehicles' BLE types.
        api.backend.catalog = listOf(3 to "电动摩托车", 5 to "电动自行车").map { (type, name) ->
            buildJsonObject { put("ble_type", type); put("server_id", 100 + type); put("vehicle_category_zh", name); put("asset_key", "") }
        }
    }

    /** Flags, the SN as complete local name, manufacturer data `[id lo, id hi, BLE type, protocol version]`. */
    private fun advert(v: Vehicle): ByteArray {
        val name = v.sn.toByteArray(Charsets.US_ASCII)
        return byteArrayOf(2, 0x01, 0x06) + byteArrayOf((name.size + 1).toByte(), 0x09) + name +
            byteArrayOf(5, 0xFF.toByte(), (MANUFACTURER_ID and 0xFF).toByte(), (MANUFACTURER_ID shr 8).toByte(), v.bleType.toByte(), 2)
    }

    /** A new GATT connection to [v]: its service is the profile's first family; the link comes up shortly after. */
    private fun attach(v: Vehicle, gatt: BluetoothGatt) {
        val family = (profile["gatt_families"] as JsonArray)[0] as JsonObject
        fun uuid(key: String) = UUID.fromString((family[key] as JsonPrimitive).content)
        val service = BluetoothGattService(uuid("service_uuid"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val write = BluetoothGattCharacteristic(uuid("write_uuid"),
            BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE)
        val notify = BluetoothGattCharacteristic(uuid("notify_uuid"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ)
        notify.addDescriptor(BluetoothGattDescriptor(BleConnection.CCCD, BluetoothGattDescriptor.PERMISSION_WRITE or BluetoothGattDescriptor.PERMISSION_READ))
        service.addCharacteristic(write)
        service.addCharacteristic(notify)
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(gatt).allowCharacteristicNotification(notify)
        val link = Link(v, gatt, notify)
        Shadow.extract<VehicleGattShadow>(gatt).peer = link
        v.link = link
        v.connections.incrementAndGet()
        main.postDelayed({ if (!link.closed && !v.silent) shadowOf(gatt).notifyConnection(v.address) }, CONNECT_DELAY_MS)
    }

    companion object {
        /** Manufacturer id in the vehicles' adverts; the start gives it to the app as `app.ble.manufacturerIds`. */
        const val MANUFACTURER_ID = 0x5A17
        const val COMM_BOARD = 0x1A
        /** The board the backend's firmware targets (`board_target`). */
        const val OTA_BOARD = 0x21
        /** The lead-acid battery gauge board of the backend's BFG profile. */
        const val GAUGE_BOARD = 0x10
        /** Reply status of a refusal (the app's own statuses: HandshakeOrchestrator's STATUS_*). */
        const val REFUSED = 2
        const val REPLY_DELAY_MS = 10L
        const val CONNECT_DELAY_MS = 50L

        private fun sha256(b: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(b)

        /** Turns the host's Bluetooth on and puts the vehicles on air (Robolectric resets its shadows per test). */
        fun install(context: Context, api: SignedApiStandIn): VehicleStandIn = VehicleStandIn(api, context)
    }
}
