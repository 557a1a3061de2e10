package app.ble3

import app.diagnostics.LogHub
import app.network.dto.ApiClient
import app.network.dto.AuthResponseDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 车辆 BLE 密码（/ble-password）与握手诊断回报（ble-auth-report）。
 *
 * 回报进两个队列：[criticalQueue]（结果类，不丢）与 [progressQueue]（进度类，只留最新一条）；
 * [start] 启动的 [ConnectionPump] 逐条取出并发送，结果类优先。
 */
class BlePasswordClient(val api: ApiClient) {

    val criticalQueue = Channel<PendingReport>(Channel.UNLIMITED)
    val progressQueue = Channel<PendingReport>(Channel.CONFLATED)

    /** 在 [scope] 中启动发送循环。 */
    fun start(scope: CoroutineScope): Job = scope.launch { ConnectionPump(this@BlePasswordClient).run() }

    /** 排入一条回报；[critical] 为真时进结果队列。 */
    fun submit(report: PendingReport, critical: Boolean) {
        (if (critical) criticalQueue else progressQueue).trySend(report)
    }

    /**
     * 先做连接预热（最多 20 s，失败不影响），再向服务端取该车的 BLE 密码材料。
     * [profileEtag]、[confirmBind]、[attempt] 只用于日志。
     */
    suspend fun connect(sn: String, activationCode: String?, profileEtag: String?, confirmBind: Boolean, attempt: Int): AuthResponseDto {
        PreheatJob(this).run()
        LogHub.info("BlePasswordClient", "请求 /ble-password sn=$sn attempt=$attempt confirmBind=$confirmBind etag=$profileEtag")
        return api.blePassword(sn, activationCode)
    }

    /**
     * 发送一条回报。retry=false 只发一次（失败记日志）；retry=true 最多 [REPORT_ATTEMPTS] 次，
     * 间隔取 [REPORT_RETRY_DELAYS_MS]。
     */
    suspend fun runAuthWithRetries(report: PendingReport) {
        val tag = report.req.phase
        if (!report.retry) {
            ReportSender(this, report, tag).run()
            return
        }
        for (attempt in 0 until REPORT_ATTEMPTS) {
            if (RetryReporter(this, report, tag, attempt).run()) return
            if (attempt < REPORT_ATTEMPTS - 1) delay(REPORT_RETRY_DELAYS_MS[attempt])
        }
        LogHub.warn("BlePasswordClient", "ble-auth-report $tag 重试 $REPORT_ATTEMPTS 次仍失败，放弃（sn=${report.sn}）")
    }

    companion object {
        const val REPORT_ATTEMPTS = 3
        val REPORT_RETRY_DELAYS_MS = longArrayOf(1_000L, 2_000L)
    }
}
