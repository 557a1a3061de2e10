package app.ble

/** The battery board's answer to a register write; null [frame] when none matched. */
data class BfgWriteReply(@JvmField val frame: ReplyFrame?) {
    /**
     * Any matched reply frame counts as acknowledgement; its contents are not checked.
     */
    val acknowledged: Boolean get() = frame != null
}
