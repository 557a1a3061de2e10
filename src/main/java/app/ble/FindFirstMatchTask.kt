package app.ble

import kotlinx.coroutines.channels.ReceiveChannel

private suspend fun FindFirstMatchTask(
    headerOf: AuthSession,
    `package`: ReceiveChannel<ByteArray>,
    lazyResult: (ReplyFrame) -> Boolean,
): ReplyFrame? {
    // Frames that fail to decode or fail the filter are dropped; this loops until a match arrives
    // or the coroutine is cancelled.
    while (true) {
        val iface = headerOf.decodeFrame(`package`.receive()) ?: continue
        if (lazyResult(iface)) return iface
    }
}
