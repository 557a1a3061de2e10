package app.ble

/**
 * One candidate set of GATT service/characteristics for the vehicle auth link (a "gatt family" of
 * the device profile; the auth report names the one used and those tried). UUIDs are strings as
 * the server sends them; [writeType] is a BluetoothGattCharacteristic WRITE_TYPE_* value
 * (1 = no response, 2 = default).
 */
data class GattConfig(
    @JvmField val family: String,
    @JvmField val serviceUuid: String,
    @JvmField val writeUuid: String,
    @JvmField val notifyUuid: String,
    @JvmField val writeType: Int,
)
