/*
 * Performs one encrypted write and waits for its reply. A child coroutine subscribes to
 * notifications and pushes each frame into a channel. The write is sent only after that
 * subscription signals ready, which must happen within the session timeout. The caller's timeout
 * then bounds the scan for the first matching frame. On every exit the collector is cancelled and
 * the channel closed.
 */
package app.ble

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

internal suspend fun frameExchange(
    session: BfgSession,
    cmd: BfgCommand,
    timeoutMillis: Long,
    matches: (ReplyFrame) -> Boolean,
): ReplyFrame? = coroutineScope {
    val ready = Channel<Unit>(Channel.CONFLATED)
    // Unlimited, so the collector never suspends on send while frames wait to be scanned.
    val frames = Channel<ByteArray>(Channel.UNLIMITED)

    val collector = launch { notifyCollector(session, ready, frames) }

    try {
        // Wait until the notification subscription is ready before writing.
        withTimeout(session.timeoutMillis) {
            ready.receive()
        }
        val plain = FrameCodec.buildCommand(cmd.board, cmd.cmd, cmd.reg, cmd.data)
        val hdr = FrameCodec.buildHeader(cmd.data.size)
        val cipher = session.crypto.cipher
        val wire = cipher.encryptFrame(hdr, plain)
        session.gatt.write(wire)
        withTimeout(timeoutMillis) {
            scanFrames(session, frames, matches)
        }
    } finally {
        collector.cancel()
        frames.close()
    }
}
