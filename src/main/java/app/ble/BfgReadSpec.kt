package app.ble

/** How to read the battery-board profile: board, command, register and the length to read. */
data class BfgReadSpec(
    @JvmField val board: Int,
    @JvmField val cmd: Int,
    @JvmField val reg: Int,
    @JvmField val length: Int,
)
