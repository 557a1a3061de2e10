package app.firmware

/**
 * A decoded firmware image whose SHA-256 and Ed25519 signature have been checked. [release] zero-fills
 * the bytes once flashing is over; after that [wiped] is true and the bytes must not be used.
 */
class FirmwareImage(
    @JvmField val bytes: ByteArray,
    @JvmField val version: String,
    @JvmField val digest: ByteArray,
) {
    @Volatile
    var wiped: Boolean = false
        private set

    fun release() {
        // The check makes a repeat call a no-op. wiped is written after the fill, so a reader that
        // sees true also sees zeroed bytes.
        if (!wiped) {
            bytes.fill(0)
            wiped = true
        }
    }
}
