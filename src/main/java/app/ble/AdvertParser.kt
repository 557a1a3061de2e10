package app.ble

/**
 * Reads [AdvertInfo] from a scan record's manufacturer-specific data.
 *
 * [MARKERS] is a setting (empty until the app is given its ids); the layout read here is this
 * app's own choice: byte 0 = BLE type, byte 1 = protocol version (unsigned).
 */
object AdvertParser {
    /** Manufacturer ids whose data is parsed, tried in order. */
    @JvmField
    @Volatile
    var MARKERS: List<Int> = emptyList()

    /** The 16-bit id with its two bytes swapped (ids are tried in both byte orders). */
    @JvmStatic
    fun swapBytes(id: Int): Int = ((id and 0xFF) shl 8) or ((id shr 8) and 0xFF)

    /** Null when [id] is not a marker or [data] is too short. */
    @JvmStatic
    fun parseAdvert(id: Int, data: ByteArray): AdvertInfo? {
        // Only an exact id match counts; swapBytes is not applied here. Fewer than two bytes gives
        // null.
        if (id !in MARKERS || data.size < 2) return null
        // Masked to unsigned, so byte 0xFF reads as 255, not -1.
        return AdvertInfo(data[0].toInt() and 0xFF, data[1].toInt() and 0xFF)
    }
}
