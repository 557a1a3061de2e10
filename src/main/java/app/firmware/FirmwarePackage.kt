package app.firmware

/**
 * Firmware as downloaded, before any check: [image] and [signature] are base64 text and [sha256] is
 * the hex digest the server states for the decoded image.
 */
class FirmwarePackage(
    @JvmField val image: String,
    @JvmField val signature: String,
    @JvmField val sha256: String,
    @JvmField val meta: FirmwareMeta,
)
