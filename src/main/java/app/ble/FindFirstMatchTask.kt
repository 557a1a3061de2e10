/*
 * Receives frames until one decodes and satisfies the predicate; undecodable frames are skipped,
 * and a closed channel ends the wait with an exception.
 */
package app.ble

import kotlinx.coroutines.channels.ReceiveChannel

private suspend fun FindFirstMatchTask(
    protocol: AuthSession,
    frames: ReceiveChannel<ByteArray>,
    matches: (ReplyFrame) -> Boolean,
): ReplyFrame? {
    while (true) {
        val reply = protocol.decodeFrame(frames.receive()) ?: continue
        if (matches(reply)) return reply
    }
}
