package app.firmware

/** Model and version the firmware signature covers ("model|version|" + digest). */
class FirmwareMeta(
    @JvmField val model: String,
    @JvmField val version: String,
)
