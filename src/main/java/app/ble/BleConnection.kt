package app.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Build
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Owns one GATT link to a vehicle. connectGatt/requestMtu/discoverServices park their
 * continuation here and [callback] resumes it; [mutex] keeps one GATT operation in flight.
 * Notifications are reassembled into whole frames by the header's LEN before they are handed on.
 */
@Suppress("MissingPermission", "DEPRECATION")
class BleConnection(
    @JvmField val context: Context,
    @JvmField val device: BluetoothDevice,
) {
    @JvmField @Volatile var gatt: BluetoothGatt? = null
    @JvmField val mutex = Mutex()
    /**
     * The callback clears each continuation before resuming it, so a late duplicate callback finds
     * null and is ignored.
     */
    @JvmField @Volatile var connectCont: CancellableContinuation<Unit>? = null
    @JvmField @Volatile var mtuCont: CancellableContinuation<Int>? = null
    @JvmField @Volatile var discoverCont: CancellableContinuation<Unit>? = null
    @Volatile private var writeCont: CancellableContinuation<Unit>? = null
    @Volatile private var descriptorCont: CancellableContinuation<Unit>? = null
    /**
     * This is the BLE default ATT MTU until one is negotiated, which leaves 20 bytes per write.
     */
    @JvmField @Volatile var mtu: Int = 23

    /**
     * Callbacks iterate on the GATT callback thread while collectors add and remove listeners.
     * Copy-on-write lets that iteration run without locks and without
     * ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<(UUID, ByteArray) -> Unit>()

    @JvmField
    val callback: BluetoothGattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
            // Read once, so that the clear below and the resume act on the same continuation.
            val cont = connectCont
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                connectCont = null
                cont?.resume(Unit)
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                connectCont = null
                cont?.resumeWithException(BleException("GATT 连接断开（status=$status）"))
                failPending(BleException("GATT 连接断开（status=$status）"))
            }
        }

        override fun onMtuChanged(g: BluetoothGatt, newMtu: Int, status: Int) {
            // A callback with no waiting call is ignored.
            val cont = mtuCont ?: return
            mtuCont = null
            if (status == BluetoothGatt.GATT_SUCCESS) cont.resume(newMtu)
            else cont.resumeWithException(BleException("MTU 协商失败（status=$status）"))
        }

        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
            val cont = discoverCont ?: return
            discoverCont = null
            if (status == BluetoothGatt.GATT_SUCCESS) cont.resume(Unit)
            else cont.resumeWithException(BleException("服务发现失败（status=$status）"))
        }

        override fun onCharacteristicWrite(g: BluetoothGatt, ch: BluetoothGattCharacteristic, status: Int) {
            val cont = writeCont ?: return
            writeCont = null
            if (status == BluetoothGatt.GATT_SUCCESS) cont.resume(Unit)
            else cont.resumeWithException(BleException("写特征失败（status=$status）"))
        }

        override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) {
            val cont = descriptorCont ?: return
            descriptorCont = null
            if (status == BluetoothGatt.GATT_SUCCESS) cont.resume(Unit)
            else cont.resumeWithException(BleException("开启通知失败（status=$status）"))
        }

        override fun onCharacteristicChanged(g: BluetoothGatt, ch: BluetoothGattCharacteristic, value: ByteArray) {
            deliver(ch.uuid, value)
        }

        // Below API 33 the platform calls only this form; from 33 on it calls the one above, whose
        // override no longer forwards here.
        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(g: BluetoothGatt, ch: BluetoothGattCharacteristic) {
            // On older APIs a null value drops the notification.
            deliver(ch.uuid, ch.value ?: return)
        }
    }

    private fun deliver(uuid: UUID, value: ByteArray) {
        for (listener in listeners) listener(uuid, value)
    }

    /**
     * Each waiter gets the same error. Fields are cleared afterwards, so a later callback finds no
     * waiter.
     */
    private fun failPending(error: Throwable) {
        listOf(mtuCont, discoverCont, writeCont, descriptorCont).forEach { it?.resumeWithException(error) }
        mtuCont = null; discoverCont = null; writeCont = null; descriptorCont = null
    }

    private fun characteristic(serviceUuid: String, charUuid: String): BluetoothGattCharacteristic {
        val g = gatt ?: throw BleException("GATT 未连接")
        val service = g.getService(UUID.fromString(serviceUuid)) ?: throw BleException("找不到服务 $serviceUuid")
        return service.getCharacteristic(UUID.fromString(charUuid)) ?: throw BleException("找不到特征 $charUuid")
    }

    /** Writes one packet (at most MTU - 3 bytes) and waits for the write callback. */
    suspend fun write(serviceUuid: String, charUuid: String, value: ByteArray, writeType: Int) {
        // The lock is held until the write callback arrives, because the Android GATT stack
        // handles one operation at a time and rejects a second one issued earlier.
        mutex.withLock {
            val ch = characteristic(serviceUuid, charUuid)
            val g = gatt ?: throw BleException("GATT 未连接")
            // The continuation is stored before the write starts, so a callback that fires
            // immediately finds it.
            suspendCancellableCoroutine<Unit> { cont ->
                writeCont = cont
                // From API 33 the call takes the value and returns a status code. Before that, it
                // reads value and write type from the characteristic and returns a boolean.
                val ok = if (Build.VERSION.SDK_INT >= 33) {
                    g.writeCharacteristic(ch, value, writeType) == BluetoothGatt.GATT_SUCCESS
                } else {
                    ch.writeType = writeType
                    ch.value = value
                    g.writeCharacteristic(ch)
                }
                // A write that never started gets no callback, so the waiter is cleared and failed
                // at once.
                if (!ok) {
                    writeCont = null
                    cont.resumeWithException(BleException("writeCharacteristic() 调用失败"))
                }
            }
        }
    }

    /**
     * Notifications of one characteristic as whole frames. Notifications are enabled (CCCD 0x2902)
     * on collection; [onReady] runs once they are on, so writes can start after it.
     */
    fun notifications(serviceUuid: String, charUuid: String, onReady: suspend () -> Unit): Flow<ByteArray> = callbackFlow {
        val ch = characteristic(serviceUuid, charUuid)
        val buffer = ByteArrayOutputStream()
        // Runs on the GATT callback thread. Notifications arrive in MTU-sized pieces and are
        // buffered until FrameCodec.frameLength shows a whole frame. For example, a 45-byte frame
        // sent as 20-byte notifications goes out after the third piece, and bytes past its end
        // start the next frame.
        val listener: (UUID, ByteArray) -> Unit = { uuid, value ->
            if (uuid == ch.uuid) {
                buffer.write(value)
                var pending = buffer.toByteArray()
                while (pending.isNotEmpty()) {
                    val need = FrameCodec.frameLength(pending)
                    // When the length cannot be read (negative), everything buffered is passed on
                    // as one chunk and the buffer starts empty.
                    if (need < 0) { trySendBlocking(pending); pending = ByteArray(0); break }
                    if (pending.size < need) break
                    // trySendBlocking blocks the callback thread while the flow's buffer is full.
                    trySendBlocking(pending.copyOfRange(0, need))
                    pending = pending.copyOfRange(need, pending.size)
                }
                // Only the unconsumed tail stays buffered.
                buffer.reset(); buffer.write(pending)
            }
        }
        // Registered before notifications are enabled, so the first notification after the
        // descriptor write is not missed.
        listeners += listener
        mutex.withLock {
            val g = gatt ?: throw BleException("GATT 未连接")
            // This only enables local delivery; the descriptor write below makes the peer send
            // notifications.
            if (!g.setCharacteristicNotification(ch, true)) throw BleException("开启通知失败")
            val cccd = ch.getDescriptor(CCCD) ?: throw BleException("找不到通知描述符")
            suspendCancellableCoroutine<Unit> { cont ->
                descriptorCont = cont
                val ok = if (Build.VERSION.SDK_INT >= 33) {
                    g.writeDescriptor(cccd, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) == BluetoothGatt.GATT_SUCCESS
                } else {
                    cccd.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    g.writeDescriptor(cccd)
                }
                if (!ok) {
                    descriptorCont = null
                    cont.resumeWithException(BleException("writeDescriptor() 调用失败"))
                }
            }
        }
        // Runs after the descriptor write succeeded and outside the lock, because write takes the
        // same non-reentrant mutex.
        onReady()
        // Cancelling collection only removes the listener; no descriptor write turns notifications
        // off again.
        awaitClose { listeners -= listener }
    }

    /** Closes the link; pending operations fail. */
    fun close() {
        // Pending waiters are failed first so none stays suspended. Errors from disconnect and
        // close are swallowed.
        failPending(BleException("连接已关闭"))
        gatt?.let { runCatching { it.disconnect() }; runCatching { it.close() } }
        // Later operations then fail with "GATT 未连接".
        gatt = null
    }

    companion object {
        /** The notification descriptor (Client Characteristic Configuration) every peer carries. */
        val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
