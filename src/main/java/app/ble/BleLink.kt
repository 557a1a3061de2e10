package app.ble

/**
 * The command channel over an authenticated session's characteristics (= SendPipelineImpl):
 * writes go to [writeUuid] on [serviceUuid] in MTU-sized packets, replies come from [notifyUuid]
 * (which NotifyCollector reads as [charUuid]).
 */
class BleLink(
    @JvmField val conn: BleConnection,
    @JvmField val serviceUuid: String?,
    @JvmField val writeUuid: String?,
    @JvmField val notifyChar: String?,
    @JvmField val writeType: Int,
) {
    /**
     * connection and client return the same object, as do charUuid and notifyUuid.
     */
    val connection: BleConnection get() = conn
    val client: BleConnection get() = conn
    val charUuid: String? get() = notifyChar
    val notifyUuid: String? get() = notifyChar

    /** Sends a whole frame, split into packets of at most MTU - 3 bytes. */
    suspend fun sendAll(wire: ByteArray) {
        // MTU minus the 3-byte ATT header, never below 20: MTU 247 gives 244-byte packets, and MTU
        // 23 or anything smaller gives 20.
        val packet = (conn.mtu - 3).coerceAtLeast(20)
        var offset = 0
        // An empty frame writes nothing.
        while (offset < wire.size) {
            val end = minOf(offset + packet, wire.size)
            // Throws NullPointerException when serviceUuid or writeUuid is null.
            conn.write(serviceUuid!!, writeUuid!!, wire.copyOfRange(offset, end), writeType)
            offset = end
        }
    }

    /** Same as [sendAll]. */
    suspend fun write(wire: ByteArray) = sendAll(wire)
}
