/*
 * Sends pending's auth report once and returns the Result. A thrown failure is logged as a warning
 * with tag and is not retried.
 */
package app.ble3

import app.diagnostics.LogHub

class ReportSender(
    private val client: BlePasswordClient,
    private val pending: PendingReport,
    private val tag: String,
) {
    suspend fun run() = runCatching {
        client.api.sendAuthReport(pending.sn, pending.req)
    }.onFailure { error ->
        LogHub.warn("BlePasswordClient", "$tag 诊断回报失败（不重试）：${error.message}")
    }
}
