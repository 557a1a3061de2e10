/*
 * Reports pre-communication diagnostics for a session to the password client; a failure is logged
 * and returned as a failed Result rather than thrown.
 */
package app.ble

import app.diagnostics.LogHub

internal suspend fun PreCommReportTask(
    protocol: BleAuthProtocol,
    sessionId: String,
    kind: ReplyKind,
    diagnostics: PreCommDiagnostics,
): Result<Unit> =
    runCatching {
        protocol.passwordClient.reportPreComm(sessionId, kind, diagnostics)
    }.onFailure { e ->
        LogHub.warn("AuthProtocol", "pre_comm 诊断回报失败（不阻断握手）：${e.message}")
    }
