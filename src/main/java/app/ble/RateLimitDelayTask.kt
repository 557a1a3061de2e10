package app.ble

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.withTimeoutOrNull

private suspend fun RateLimitDelayTask(
    contact: BleAuthProtocol,
    summary: ReceiveChannel<ByteArray>,
    logFile: Int,
    timeoutMs: Long,
): ReplyFrame? = withTimeoutOrNull(timeoutMs) {
    // Returns null on timeout instead of throwing.
    contact.awaitFrame(summary, 92, logFile)
}
