package app.battery

/** Number encoders for OTA command data. */
object ByteArrays {
    /**
     * The low 32 bits of [value] as 4 bytes, little-endian (mirrored by the vehicle stand-in).
     */
    @JvmStatic
    fun toBytes(value: Long): ByteArray = ByteArray(4) { i -> ((value ushr (8 * i)) and 0xFF).toByte() }
}
