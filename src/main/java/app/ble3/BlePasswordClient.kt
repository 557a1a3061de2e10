package app.ble3

import app.ble.AuthMode
import app.ble.PreCommDiagnostics
import app.ble.ProbeResult
import app.ble.ReplyKind
import app.diagnostics.LogHub
import app.network.dto.ApiClient
import app.network.dto.AuthResponseDto
import app.network.dto.BleAuthReportRequestDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 车辆 BLE 密码（/ble-password）与握手诊断回报（ble-auth-report）。
 *
 * 回报进两个队列：[criticalQueue]（结果类，不丢）与 [progressQueue]（进度类，只留最新一条）；
 * [start] 启动的 [ReportPump] 逐条取出并发送，结果类优先。
 */
class BlePasswordClient(val api: ApiClient) {

    /**
     * Unbounded, so trySend of a final report does not fail for lack of room.
     */
    val criticalQueue = Channel<PendingReport>(Channel.UNLIMITED)
    /**
     * Conflated: a newer progress report replaces one not yet sent.
     */
    val progressQueue = Channel<PendingReport>(Channel.CONFLATED)

    /** 最近一次 [fetchBlePassword] 的车辆 SN：进度回报只带 sessionId，回报路径仍按车辆归档。 */
    @Volatile
    private var currentSn: String? = null

    /** 在 [scope] 中启动发送循环。 */
    fun start(scope: CoroutineScope): Job = scope.launch { ReportPump(this@BlePasswordClient).run() }

    /** 排入一条回报；[critical] 为真时进结果队列。 */
    fun submit(report: PendingReport, critical: Boolean) {
        (if (critical) criticalQueue else progressQueue).trySend(report)
    }

    /**
     * 先做连接预热（最多 20 s，失败不影响），再向服务端取该车的 BLE 密码材料。
     * [profileEtag]、[confirmBind]、[attempt] 只用于日志。
     */
    suspend fun fetchBlePassword(sn: String, activationCode: String?, profileEtag: String?, confirmBind: Boolean, attempt: Int): AuthResponseDto {
        // Stored before preheat and the request, so reportPreComm has an SN even when the request
        // fails.
        currentSn = sn
        PreheatJob(this).run()
        LogHub.info("BlePasswordClient", "请求 /ble-password sn=$sn attempt=$attempt confirmBind=$confirmBind etag=$profileEtag")
        return api.blePassword(sn, activationCode)
    }

    /**
     * 排入握手步骤（[mode]：SET_PWD → "set_pwd"，AUTH → "auth"）的最终回报：result 为车辆应答
     * [result] 的小写名（accepted / pending / rejected / no_reply），计数取自 [diag]。
     * 结果类回报进 [criticalQueue] 并重试。
     */
    suspend fun reportAuthResult(
        sn: String,
        sessionId: String,
        passwordId: String,
        mode: AuthMode,
        result: ProbeResult,
        diag: PreCommDiagnostics,
    ) {
        val phase = if (mode == AuthMode.SET_PWD) "set_pwd" else "auth"
        // The lowercase enum name, e.g. NO_REPLY becomes no_reply.
        val req = buildReport(sessionId, passwordId, phase, result.name.lowercase(), diag)
        // Step results are always critical: they go to the unbounded queue and are retried.
        submit(PendingReport(sn, req, true), true)
    }

    /**
     * 排入会话 [sessionId] 的 pre_comm 诊断回报：result 为 [kind] 的小写名（progress / final）。
     * PROGRESS 进 [progressQueue]（只发一次，可被新的覆盖），FINAL 进 [criticalQueue] 并重试。
     * 回报路径用最近一次 [fetchBlePassword] 的 SN；还没有 fetchBlePassword 过时抛 IllegalStateException。
     */
    suspend fun reportPreComm(sessionId: String, kind: ReplyKind, diag: PreCommDiagnostics) {
        // Throws before anything is queued when no SN has been recorded yet.
        val sn = checkNotNull(currentSn) { "pre_comm 回报缺少车辆 SN（尚未请求 /ble-password）" }
        val req = buildReport(sessionId, null, "pre_comm", kind.name.lowercase(), diag)
        val critical = kind == ReplyKind.FINAL
        submit(PendingReport(sn, req, critical), critical)
    }

    /** 以 [diag] 的计数填回报；参数里没有的字段（激活码、GATT、etag 等）留空。 */
    @Suppress("UNCHECKED_CAST")
    private fun buildReport(sessionId: String, passwordId: String?, phase: String, result: String, diag: PreCommDiagnostics) =
        BleAuthReportRequestDto(
            sessionId, passwordId, phase, result, null, null, null,
            null, null, null, null, null,
            diag.attempt, diag.candidateBoards as List<Int>, diag.elapsedMs, diag.round, diag.currentBoard, diag.txAttempts,
            diag.txAttemptsByBoard as Map<Int, Int>, diag.notifyChunks, diag.reassembledFrames, diag.gen2Frames, diag.gen3Frames,
            diag.invalidHeaderFrames, diag.decryptFailures, diag.parsedReplies, diag.shortReplies, diag.wrongBoardReplies,
            diag.wrongCommandReplies, diag.setPwdTxAttempts, diag.setPwdReplies, diag.setPwdAcceptedReplies,
            diag.setPwdPendingReplies, diag.authTxAttempts, diag.authReplies, diag.authAcceptedReplies, diag.authRejectedReplies,
            diag.traceEvents as List<String>,
        )

    /**
     * 发送一条回报。retry=false 只发一次（失败记日志）；retry=true 最多 [REPORT_ATTEMPTS] 次，
     * 间隔取 [REPORT_RETRY_DELAYS_MS]。
     */
    suspend fun sendReportWithRetries(report: PendingReport) {
        // The report phase (pre_comm, set_pwd or auth) tags the log lines.
        val tag = report.req.phase
        if (!report.retry) {
            ReportSender(this, report, tag).run()
            return
        }
        // Attempt 0 fails, then wait 1_000 ms; attempt 1 fails, then wait 2_000 ms; attempt 2
        // fails, then give up. That is at most 3 sends.
        for (attempt in 0 until REPORT_ATTEMPTS) {
            if (RetryReporter(this, report, tag, attempt).run()) return
            // No delay after the last attempt, so REPORT_RETRY_DELAYS_MS needs REPORT_ATTEMPTS - 1
            // entries.
            if (attempt < REPORT_ATTEMPTS - 1) delay(REPORT_RETRY_DELAYS_MS[attempt])
        }
        LogHub.warn("BlePasswordClient", "ble-auth-report $tag 重试 $REPORT_ATTEMPTS 次仍失败，放弃（sn=${report.sn}）")
    }

    companion object {
        /**
         * Keep this in step with REPORT_RETRY_DELAYS_MS, which holds one delay per gap between
         * attempts.
         */
        const val REPORT_ATTEMPTS = 3
        val REPORT_RETRY_DELAYS_MS = longArrayOf(1_000L, 2_000L)
    }
}
