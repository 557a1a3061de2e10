package app.ble

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

@Suppress("MissingPermission")
internal suspend fun CoroutineScope.notifyCollector(
    session: BfgSession,
    sendChannel: Channel<Unit>,
    recvChannel: Channel<ByteArray>,
) {
    // Errors in the notification stream are swallowed here.
    runCatching {
        val conn = session.gatt.connection
        // A missing service or characteristic UUID throws here, and runCatching ends collection
        // without reporting it.
        val serviceUuid = session.gatt.serviceUuid!!
        val charUuid = session.gatt.charUuid!!
        // The enable callback signals readiness on sendChannel; each notified frame is then
        // forwarded to recvChannel until cancelled.
        conn.notifications(serviceUuid, charUuid) { sendChannel.send(Unit) }.collect { frame ->
            recvChannel.send(frame)
        }
    }
}
