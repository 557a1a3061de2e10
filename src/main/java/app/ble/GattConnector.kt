/*
 * Starts an LE GATT connection and suspends until the connection callback resumes the
 * continuation. That continuation is stored before connectGatt is called, so an early callback can
 * find it. Cancelling the wait closes the GATT.
 */
package app.ble

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("MissingPermission")
internal suspend fun connectGatt(connection: BleConnection) {
    suspendCancellableCoroutine<Unit> { cont ->
        connection.connectCont = cont
        val gatt = connection.device.connectGatt(
            connection.context,
            false,
            connection.callback,
            BluetoothDevice.TRANSPORT_LE,
        )
        connection.gatt = gatt
        cont.invokeOnCancellation {
            connection.gatt?.close()
        }
    }
}
