/*
 * Requests an MTU under the connection mutex and suspends until the callback resumes mtuCont with
 * the granted size, which is then saved on the connection. If the request is refused or there is
 * no GATT, it throws BleException.
 */
package app.ble

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock

@Suppress("MissingPermission")
internal suspend fun requestMtu(
    connection: BleConnection,
    mtu: Int,
): Int {
    val actual = connection.mutex.withLock {
        suspendCancellableCoroutine<Int> { cont ->
            connection.mtuCont = cont
            val ok = connection.gatt?.requestMtu(mtu) ?: false
            if (!ok) {
                connection.mtuCont = null
                cont.resumeWithException(BleException("requestMtu() 调用失败"))
            }
        }
    }
    connection.mtu = actual
    return actual
}
