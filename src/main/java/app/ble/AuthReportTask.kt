/*
 * Sends the result of a BLE auth or set-password run, with a diagnostics snapshot labelled by
 * mode, to the password client; any failure is logged and returned as a failed Result rather than
 * thrown.
 */
package app.ble

import app.diagnostics.LogHub

private suspend fun AuthReportTask(
    protocol: BleAuthProtocol,
    sn: String,
    sessionId: String,
    passwordId: String,
    mode: AuthMode,
    result: ProbeResult,
): Result<Unit> =
    runCatching {
        val diagnostics = protocol.snapshot(if (mode == AuthMode.SET_PWD) "set_pwd" else "auth")
        protocol.passwordClient.reportAuthResult(sn, sessionId, passwordId, mode, result, diagnostics)
    }.onFailure { e ->
        LogHub.warn("AuthProtocol", "ble-auth-report 失败（不阻断结果）：${e.message}")
    }
