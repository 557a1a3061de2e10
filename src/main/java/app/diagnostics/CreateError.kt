@file:JvmName("CreateErrorKt")

package app.diagnostics

/**
 * Builds the failure result for a domain error; same as [NoopLogger.createError] with no field
 * masked.
 */
fun createError(
    type: ErrorCategory,
    message: String,
    cause: Throwable? = null,
    code: ErrorCode? = null,
    detail: String? = null,
): Err = NoopLogger.createError(type, message, cause, code, detail, 0)
