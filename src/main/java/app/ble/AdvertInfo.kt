package app.ble

/** What a vehicle's advertisement tells before connecting: its BLE type and protocol version. */
data class AdvertInfo(
    @JvmField val bleType: Int?,
    @JvmField val protocolVersion: Int?,
)
