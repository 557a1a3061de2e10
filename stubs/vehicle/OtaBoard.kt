// Stand-in for the vehicle's OTA target board, behind the comm board on the authenticated link:
// BEGIN carries the image size (4 bytes LE), WRITE one chunk each (index wraps at 256, the last
// chunk may be zero-padded), CRC the complement of the 32-bit sum of the image, RESET is not
// answered and the vehicle reboots, dropping the link. Replies carry status 0 = ok in the field
// the app reads. Tests can make it refuse a step or stop answering.
package stubs.vehicle

import app.ble.FlashErrorCode
import java.io.ByteArrayOutputStream

class OtaBoard(private val id: Int) : VehicleStandIn.Board {
    /** The image of the last update whose CRC matched. */
    @Volatile var image: ByteArray? = null
    /** A command this board refuses, with [refusal] as its status. */
    @Volatile var refuse: Int? = null
    @Volatile var refusal = FlashErrorCode.CRC.code
    @Volatile var silent = false
    private var total = 0
    private var chunks = 0
    private val received = ByteArrayOutputStream()

    override fun handle(link: VehicleStandIn.Link, cmd: Int, index: Int, data: ByteArray) {
        if (silent) return
        if (cmd == refuse) return link.reply(id, cmd, refusal)
        when (cmd) {
            BEGIN -> {
                total = le(data)
                received.reset()
                chunks = 0
                link.reply(id, cmd, 0)
            }
            WRITE -> {
                // A resent chunk (its reply was lost) is taken once; any other index is out of order.
                if (index == (chunks - 1) and 0xFF && received.size() > 0) return link.reply(id, cmd, 0)
                if (index != chunks and 0xFF) return link.reply(id, cmd, FlashErrorCode.INDEX.code)
                received.write(data)
                chunks++
                link.reply(id, cmd, 0)
            }
            CRC -> {
                val got = received.toByteArray().copyOf(total)
                val ok = got.fold(0) { sum, b -> sum + (b.toInt() and 0xFF) }.inv() == le(data)
                if (ok) image = got
                link.reply(id, cmd, if (ok) 0 else FlashErrorCode.CRC.code)
            }
            RESET -> link.drop()
        }
    }

    private fun le(b: ByteArray): Int = (0 until minOf(4, b.size)).fold(0) { v, i -> v or ((b[i].toInt() and 0xFF) shl (8 * i)) }

    companion object {
        const val BEGIN = 0x07
        const val WRITE = 0x08
        const val CRC = 0x09
        const val RESET = 0x0A
    }
}
