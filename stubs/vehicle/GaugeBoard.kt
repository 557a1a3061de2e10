// Stand-in for the vehicle's lead-acid battery gauge board (0x10), behind the comm board on the
// authenticated link. Its registers use the layout of app.ble.BfgDump.parse (register = byte offset,
// little-endian). A read (cmd 0x01, reg 0, data [len]) is answered with cmd 0x04 and the first len
// registers; a write (cmd 0x02, index = register) of a writable register is applied and
// acknowledged with cmd 0x05 on that register. Tests can make it ignore writes, or change a
// register themselves.
package stubs.vehicle

class GaugeBoard(private val id: Int, sn: String) : VehicleStandIn.Board {
    /** The registers: an aged battery of tier 1 on the 48 V platform. */
    val registers = ByteArray(0x80).also { r ->
        fun put(reg: Int, size: Int, value: Int) = repeat(size) { r[reg + it] = (value shr (8 * it)).toByte() }
        put(0x00, 1, 1); put(0x01, 1, 63); put(0x02, 2, 5120); put(0x04, 2, -850); put(0x06, 2, 12000)
        put(0x08, 2, 16500); put(0x0A, 4, 1_234_567); put(0x10, 2, 312); put(0x12, 1, 82); put(0x14, 2, 20000)
        sn.toByteArray(Charsets.US_ASCII).copyInto(r, 0x20, 0, minOf(sn.length, 16))
        put(0x42, 2, 4800); put(0x7C, 1, 1)
    }
    /** Writes are not acknowledged (nor applied) while set. */
    @Volatile var rejectWrites = false

    override fun handle(link: VehicleStandIn.Link, cmd: Int, index: Int, data: ByteArray) = synchronized(registers) {
        when (cmd) {
            READ -> if (index == 0 && data.size == 1) link.reply(id, READ_REPLY, 0, registers.copyOf(minOf(data[0].toInt() and 0xFF, registers.size)))
            WRITE -> if (!rejectWrites && WRITABLE[index] == data.size) {
                data.copyInto(registers, index)
                link.reply(id, WRITE_ACK, index)
            }
        }
    }

    companion object {
        const val READ = 0x01
        const val READ_REPLY = 0x04
        const val WRITE = 0x02
        const val WRITE_ACK = 0x05
        /** The writable registers and their sizes. */
        val WRITABLE = mapOf(0x00 to 1, 0x14 to 2, 0x42 to 2, 0x7C to 1)
    }
}
