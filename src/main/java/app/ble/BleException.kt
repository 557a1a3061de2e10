package app.ble

/** A GATT operation could not be started or failed. */
class BleException(message: String) : Exception(message)

/** Bluetooth is missing, off or was turned off. */
class BleStateException(message: String) : Exception(message)
