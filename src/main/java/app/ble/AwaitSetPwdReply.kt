package app.ble

import app.ble3.HandshakeOrchestrator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Null when no set-password reply from [board] arrives within [timeoutMs]; other frames are
 * skipped meanwhile.
 */
private suspend fun awaitSetPwdReply(
    protocol: BleAuthProtocol,
    frames: ReceiveChannel<ByteArray>,
    board: Int,
    timeoutMs: Long,
): ReplyFrame? = withTimeoutOrNull(timeoutMs) {
    // Returns null on timeout instead of throwing.
    protocol.awaitFrame(frames, HandshakeOrchestrator.CMD_SET_PWD, board)
}
