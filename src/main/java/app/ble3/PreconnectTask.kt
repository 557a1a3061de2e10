/*
 * Calls client.api.warmUp once. A thrown failure is logged as a warning and returns false, and
 * success returns true.
 */
package app.ble3

import app.diagnostics.LogHub

class PreconnectTask(private val client: BlePasswordClient) {
    suspend fun run(): Boolean = runCatching {
        client.api.warmUp()
    }.onFailure {
        LogHub.warn("BlePasswordClient", "mTLS 连接预热失败（不影响握手）：${it.message}")
    }.isSuccess
}
