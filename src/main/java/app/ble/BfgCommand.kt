package app.ble

/** A battery-board command: target board, command, register and data bytes. */
data class BfgCommand(
    @JvmField val board: Int,
    @JvmField val cmd: Int,
    @JvmField val reg: Int,
    @JvmField val data: ByteArray,
)
