/*
 * Starts service discovery under the connection mutex and suspends until the callback resumes
 * discoverCont. If the call is refused or there is no GATT, the stored continuation is cleared and
 * the wait fails with BleException.
 */
package app.ble

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock

@Suppress("MissingPermission")
internal suspend fun discoverServices(connection: BleConnection) {
    connection.mutex.withLock {
        suspendCancellableCoroutine<Unit> { cont ->
            connection.discoverCont = cont
            val ok = connection.gatt?.discoverServices() ?: false
            if (!ok) {
                connection.discoverCont = null
                cont.resumeWithException(BleException("discoverServices() 调用失败（未连接？）"))
            }
        }
    }
}
