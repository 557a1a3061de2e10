package app.util

object Hex {
    private val DIGITS = "0123456789abcdef".toCharArray()

    /** Lowercase hex, two characters per byte. */
    @JvmStatic
    fun encode(bytes: ByteArray): String {
        val out = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            // "and 0xff" turns a negative byte such as -1 into 255, giving "ff". Without it the
            // shift would index outside DIGITS.
            val v = bytes[i].toInt() and 0xff
            out[i * 2] = DIGITS[v ushr 4]
            out[i * 2 + 1] = DIGITS[v and 0x0f]
        }
        return String(out)
    }
}
