/*
 * Generates an attested key from the persisted enrollment challenge and converts the outcome into
 * a diagnostics Result.
 */
package app.network.dto

import app.diagnostics.ErrorCategory
import app.diagnostics.ErrorCode
import app.diagnostics.Ok
import app.diagnostics.Result
import app.diagnostics.createError
import device.cert.Failed
import device.cert.Ok as CertOk

suspend fun EnrollClient.keyWarmup(): Result {
    val challenge = loadOrCreateChallenge()
    // On failure, all recorded attempts are joined into the message. The error code is transient
    // keygen if secure hardware is present, and no-secure-hardware otherwise.
    return when (val r = attestation.generateAttestedKey(challenge)) {
        is CertOk -> Ok(Unit)
        is Failed -> createError(
            ErrorCategory.IDENTITY,
            "身份密钥预热失败：${r.attempts.joinToString(" | ")}",
            code = if (r.secureHardwarePresent) ErrorCode.IDENTITY_KEYGEN_TRANSIENT
            else ErrorCode.IDENTITY_NO_SECURE_HARDWARE
        )
    }
}
