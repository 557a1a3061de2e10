package app.ble

/** A failed OTA step: the phase it failed in, the error and a message for the user. */
data class OtaResult(
    val phase: UpdateStep,
    val error: FlashErrorCode,
    val message: String,
)

/** The whole OTA sequence was acknowledged. */
object OtaSuccess
