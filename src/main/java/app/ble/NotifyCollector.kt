package app.ble

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

@Suppress("MissingPermission")
internal suspend fun CoroutineScope.notifyCollector(
    session: BfgSession,
    ready: Channel<Unit>,
    frames: Channel<ByteArray>,
) {
    // Errors in the notification stream are swallowed here.
    runCatching {
        val conn = session.gatt.connection
        // A missing service or characteristic UUID throws here, and runCatching ends collection
        // without reporting it.
        val serviceUuid = session.gatt.serviceUuid!!
        val charUuid = session.gatt.charUuid!!
        // The enable callback signals readiness on ready; each notified frame is then
        // forwarded to frames until cancelled.
        conn.notifications(serviceUuid, charUuid) { ready.send(Unit) }.collect { frame ->
            frames.send(frame)
        }
    }
}
