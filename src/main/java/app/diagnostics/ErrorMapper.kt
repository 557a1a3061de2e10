package app.diagnostics

import java.io.IOException

/**
 * Classifies throwables caught at the repository edges into an [ErrorCategory] / [ErrorCode], and
 * picks the text the UI shows for a [DomainError].
 */
object ErrorMapper {

  /** The first [ErrorCode] carried by a [CodedException] in the cause chain, or null. */
  @JvmStatic
  fun codeOf(t: Throwable): ErrorCode? {
    var cur: Throwable? = t
    var depth = 0
    // The depth cap of 8 ends the walk even if causes form a cycle. A code more than 8 links deep
    // is not found.
    while (cur != null && depth < 8) {
      if (cur is CodedException && cur.code != null) return cur.code
      cur = cur.cause
      depth++
    }
    return null
  }

  /**
   * Category from the error code family (NET, BLE, FW, SEC, CFG, ID, CMD, ENV); an IOException
   * without a code is TRANSPORT, an IllegalArgumentException VALIDATION; otherwise null (callers
   * fall back to their own default).
   */
  @JvmStatic
  fun categoryOf(t: Throwable): ErrorCategory? {
    val code = codeOf(t)
    if (code != null) {
      // These two codes are checked before their family prefix so that each gets its own category.
      return when (code) {
        ErrorCode.CRYPTO_FAILED -> ErrorCategory.CRYPTO
        ErrorCode.CERT_REVOKED -> ErrorCategory.CERT_REVOKED
        else -> when (code.code.substringBefore('-')) {
          "NET" -> ErrorCategory.TRANSPORT
          "BLE" -> ErrorCategory.BLE
          "FW" -> ErrorCategory.FIRMWARE
          "SEC" -> ErrorCategory.SECURE_CHANNEL
          "CFG" -> ErrorCategory.PROFILE
          "ID" -> ErrorCategory.IDENTITY
          "CMD" -> ErrorCategory.SCRIPT
          "ENV" -> ErrorCategory.INTEGRITY
          else -> ErrorCategory.UNKNOWN
        }
      }
    }
    // Only reached when no CodedException in the chain carries a code.
    return when (t) {
      is IOException -> ErrorCategory.TRANSPORT
      is IllegalArgumentException -> ErrorCategory.VALIDATION
      else -> null
    }
  }

  /**
   * Text for the user: the message of the error's [ErrorCode] when it has one; else the error's
   * own message when it is written for people (contains Chinese text, as the app's messages do);
   * else [fallback].
   */
  @JvmStatic
  fun describe(error: DomainError, fallback: String): String {
    // An ErrorCode's message wins even when the error's own message is Chinese.
    error.errorCode?.let { return it.message }
    val message = error.message
    // The range is the CJK Unified Ideographs block. One such character is enough for the message
    // to be shown.
    if (message != null && message.any { it in '\u4e00'..'\u9fff' }) return message
    return fallback
  }
}
