package app.ble

import app.diagnostics.LogHub

import kotlinx.coroutines.channels.Channel

private suspend fun OtaNotifyCollectTask(
    tag: AuthSession,
    cmp: Channel<Unit>,
    session: Channel<ByteArray>,
){
    try {
        val transport = tag.transport
        transport.client.notifications(
            transport.serviceUuid!!,
            transport.notifyUuid!!,
        ) { cmp.send(Unit) }
            .collect { session.send(it) }
    } catch (e: Throwable) {
        LogHub.warn("OtaProtocol", "notify collect 结束：${e.message}")
    }
}
