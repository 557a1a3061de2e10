/*
 * Loops until cancelled. Every ten seconds it reports a progress snapshot, but only in the
 * pre-communication, password or auth states; any other state is skipped without ending the loop.
 */
package app.ble

import kotlinx.coroutines.delay

/** 预通信状态轮询（每 10s 报告一次） */
internal suspend fun pollAuthState(protocol: BleAuthProtocol) {
    while (true) {
        kotlinx.coroutines.delay(10_000L)
        val phase = when (protocol.state.value) {
            ProtocolState.PRE_COMM -> "pre_comm"
            ProtocolState.SET_PWD, ProtocolState.SET_PWD_RETRY -> "set_pwd"
            ProtocolState.AUTH -> "auth"
            else -> null
        }
        if (phase != null) {
            protocol.reportPreComm(ReplyKind.PROGRESS, protocol.snapshot(phase))
        }
    }
}
