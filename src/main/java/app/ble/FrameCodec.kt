package app.ble

/**
 * Plaintext framing around [app.ble.auth.FrameCipher]. The layout follows what the cipher
 * forces (a 3-byte header `5A A5 LEN`, LEN one byte) and, for the body, this app's choice
 * `[src, dst, cmd, index] ‖ data`, mirrored by the vehicle stand-in. A whole frame on the wire is
 * `3 + 4 + LEN + 6` bytes in both cipher modes.
 */
object FrameCodec {
    const val SYNC1 = 0x5A
    const val SYNC2 = 0xA5
    const val HEADER_SIZE = 3
    const val BODY_PREFIX = 4
    const val TRAILER_SIZE = 6

    /** Source address the app puts in its commands. */
    const val APP_ADDR = 0x00

    /** Header for a payload of [n] bytes (without the address/cmd/index prefix). */
    @JvmStatic
    fun buildHeader(n: Int): ByteArray {
        // n counts only the data; the 4-byte prefix is not part of LEN, so data longer than 255
        // bytes cannot be framed.
        require(n in 0..255) { "payload too long for a one-byte LEN: $n" }
        return byteArrayOf(SYNC1.toByte(), SYNC2.toByte(), n.toByte())
    }

    /** Plaintext body of a command to [board]. */
    @JvmStatic
    fun buildCommand(board: Int, cmd: Int, index: Int, data: ByteArray): ByteArray =
        byteArrayOf(APP_ADDR.toByte(), board.toByte(), cmd.toByte(), index.toByte()) + data

    /** Whole-frame length announced by a header, or -1 when [pdu] does not start with one. */
    @JvmStatic
    fun frameLength(pdu: ByteArray): Int {
        if (pdu.size < HEADER_SIZE) return -1
        // Bytes are masked to 0..255 before comparing because Kotlin bytes are signed (0xA5 would
        // read as -91).
        if ((pdu[0].toInt() and 0xFF) != SYNC1 || (pdu[1].toInt() and 0xFF) != SYNC2) return -1
        // LEN 16 gives 3 + 4 + 16 + 6 = 29 bytes.
        return HEADER_SIZE + BODY_PREFIX + (pdu[2].toInt() and 0xFF) + TRAILER_SIZE
    }

    /** True for a complete frame: sync bytes and a length that matches LEN. */
    @JvmStatic
    fun isResponseFrame(pdu: ByteArray): Boolean = frameLength(pdu) == pdu.size

    /** Parses a decrypted body: source board, command, index (register or status) and data. */
    @JvmStatic
    fun parseResponse(body: ByteArray): ReplyFrame {
        // Throws IllegalArgumentException below 4 bytes; a body of exactly 4 bytes gives empty
        // data.
        require(body.size >= BODY_PREFIX) { "reply body too short: ${body.size}" }
        // Byte 1, the destination address, is not kept.
        return ReplyFrame(
            sourceBoard = body[0].toInt() and 0xFF,
            cmd = body[2].toInt() and 0xFF,
            index = body[3].toInt() and 0xFF,
            data = body.copyOfRange(BODY_PREFIX, body.size),
        )
    }
}
