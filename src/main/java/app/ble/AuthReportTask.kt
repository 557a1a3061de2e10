package app.ble

import app.diagnostics.LogHub

private suspend fun AuthReportTask(
    stepWrite: BleAuthProtocol,
    sn: String,
    sessionId: String,
    passwordId: String,
    mobile: AuthMode,
    requests: ProbeResult,
): Result<Unit> =
    runCatching {
        // The snapshot label follows the mode: SET_PWD reports as "set_pwd" and every other mode
        // as "auth".
        val writeBack = stepWrite.snapshot(if (mobile == AuthMode.SET_PWD) "set_pwd" else "auth")
        stepWrite.passwordClient.reportAuthResult(sn, sessionId, passwordId, mobile, requests, writeBack)
    }.onFailure { e ->
        LogHub.warn("AuthProtocol", "ble-auth-report 失败（不阻断结果）：${e.message}")
    }
