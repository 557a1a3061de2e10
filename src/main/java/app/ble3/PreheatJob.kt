/*
 * Runs PreconnectTask under a 20-second limit. A timeout gives null, so only a true result within
 * that time logs info.
 */
package app.ble3

import app.diagnostics.LogHub
import kotlinx.coroutines.withTimeoutOrNull

class PreheatJob(private val client: BlePasswordClient) {
    suspend fun run() {
        val preheated = withTimeoutOrNull(20000L) {
            PreconnectTask(client).run()
        }
        if (preheated == true) {
            LogHub.info("BlePasswordClient", "mTLS 连接预热完成，/ble-password 可复用该连接")
        }
    }
}
