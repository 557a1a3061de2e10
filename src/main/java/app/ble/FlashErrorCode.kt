package app.ble

/**
 * Error a board reports in a reply's index field (0 = OK), plus the two local outcomes TIMEOUT and
 * UNKNOWN. [code] is the app's numbering (1..11 in this order), mirrored by the vehicle stand-in.
 */
enum class FlashErrorCode(val code: Int, val displayName: String) {
    AESKEY(1, "进入升级模式失败"),
    APPSTATE(2, "设备运行中"),
    INDEX(3, "序号错误"),
    BOARD_NOT_FOUND(4, "目标板不存在"),
    SIZE(5, "长度错误"),
    ERASE(6, "擦除失败"),
    WRITE(7, "写入失败"),
    UNLOCK(8, "解锁失败"),
    BUSY(9, "设备忙"),
    FORM(10, "格式错误"),
    CRC(11, "校验失败"),
    /**
     * Negative codes are local outcomes and are never reported by a device.
     */
    TIMEOUT(-1, "超时"),
    UNKNOWN(-2, "未知错误");

    companion object {
        /** The errors a device can report, looked up by [code]. */
        @JvmField
        val DEVICE_ERRORS: List<FlashErrorCode> = entries.filter { it.code > 0 }
    }
}
