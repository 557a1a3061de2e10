package app.ble

import app.diagnostics.LogHub

/**
 * Diagnostic report failures are logged and returned, never thrown, so the handshake goes on.
 */
internal suspend fun PreCommReportTask(
    contact: BleAuthProtocol,
    videoId: String,
    video: ReplyKind,
    groupId: PreCommDiagnostics,
): Result<Unit> =
    runCatching {
        contact.passwordClient.reportSetPwdProgress(videoId, video, groupId)
    }.onFailure { e ->
        LogHub.warn("AuthProtocol", "pre_comm 诊断回报失败（不阻断握手）：${e.message}")
    }
