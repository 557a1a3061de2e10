/*
 * Makes one send of pending's auth report and returns whether it succeeded. A failure logs tag
 * with attempts + 1, so attempts 0 appears as try 1.
 */
package app.ble3

import app.diagnostics.LogHub

class RetryReporter(
    private val client: BlePasswordClient,
    private val pending: PendingReport,
    private val tag: String,
    private val attempts: Int,
) {
    suspend fun run(): Boolean = runCatching {
        client.api.sendAuthReport(pending.sn, pending.req)
    }.onFailure { error ->
        LogHub.warn(
            "BlePasswordClient",
            "ble-auth-report $tag 第 ${attempts + 1} 次失败：${error.message}",
        )
    }.isSuccess
}
