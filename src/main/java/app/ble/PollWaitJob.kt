package app.ble

import kotlinx.coroutines.channels.ReceiveChannel

/**
 * 挂起等待 [reader] 完成一次 q()，结果不使用。
 */
class PollWaitJob(
    private val reader: ReceiveChannel<*>
) {
    /**
     * Suspends until reader.receive() returns and discards its value.
     */
    suspend fun pollWait() {
        reader.receive()
    }
}
