package app.ble3

import kotlinx.coroutines.selects.select

class ReportPump(private val owner: BlePasswordClient) {
    suspend fun run() {
        while (true) {
            // 优先取 criticalQueue 中已排队的项，否则同时等待两个队列。
            val report = owner.criticalQueue.tryReceive().getOrNull()
                ?: select {
                    // select is biased to its first clause, so when both queues have an item
                    // ready, criticalQueue wins.
                    owner.criticalQueue.onReceive { it }
                    owner.progressQueue.onReceive { it }
                }

            // Reports are sent one at a time, and the next one is not taken until this
            // returns.
            owner.sendReportWithRetries(report)
        }
    }
}
