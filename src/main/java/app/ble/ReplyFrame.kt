package app.ble

/**
 * A parsed reply from the vehicle: the board that sent it, the command, the index field (the
 * register for battery-board replies, the status for OTA acks; 0 = OK) and the payload.
 */
data class ReplyFrame(
    @JvmField val sourceBoard: Int,
    @JvmField val cmd: Int,
    @JvmField val index: Int,
    @JvmField val data: ByteArray,
)
