/*
 * Subscribes to the transport's notify characteristic, sends a ready signal from the subscription
 * callback, and forwards each notification to frames. Any throwable, including cancellation, ends
 * it with only a log line.
 */
package app.ble

import app.diagnostics.LogHub

import kotlinx.coroutines.channels.Channel

private suspend fun OtaNotifyCollectTask(
    protocol: AuthSession,
    ready: Channel<Unit>,
    frames: Channel<ByteArray>,
){
    try {
        val transport = protocol.transport
        transport.client.notifications(
            transport.serviceUuid!!,
            transport.notifyUuid!!,
        ) { ready.send(Unit) }
            .collect { frames.send(it) }
    } catch (e: Throwable) {
        LogHub.warn("OtaProtocol", "notify collect 结束：${e.message}")
    }
}
