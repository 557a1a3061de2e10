package app.ble

/**
 * 挂起等待 [reader] 完成一次 q()，结果不使用。
 */
class PollWaitJob(
    private val reader: P2.f<*>
) {
    /**
     * Suspends until reader.q() returns and discards its value.
     */
    suspend fun pollWait() {
        reader.q()
    }
}
