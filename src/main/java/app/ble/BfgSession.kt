/*
 * Runs request/reply exchanges with board 0x10, one at a time under a mutex. Each call first
 * checks the request against a fixed read profile or a write whitelist and throws
 * IllegalArgumentException if it doesn't match. It then passes the command to frameExchange with a
 * predicate that picks the board's reply. A read returns a parsed dump, or null when no reply
 * arrives or the reply is too short. A write wraps whatever reply comes back.
 */
package app.ble

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BfgSession(
    val gatt: BleLink,
    val crypto: CryptoHolder,
) {
    val timeoutMillis: Long = TIMEOUT_MILLIS

    /**
     * Held for the whole exchange, so a second read or write waits until the first has matched a
     * reply or timed out.
     */
    private val mutex = Mutex()

    suspend fun readProfile(spec: BfgReadSpec, timeoutMillis: Long): BfgDump? = mutex.withLock {
        require(spec.board == PROFILE_BOARD && spec.cmd == PROFILE_CMD && spec.reg == PROFILE_REG) {
            "invalid BFG read profile"
        }
        require(spec.length >= MIN_READ_LENGTH && spec.length < READ_LENGTH_LIMIT) {
            "invalid BFG read profile"
        }
        val cmd = BfgCommand(spec.board, spec.cmd, spec.reg, byteArrayOf(spec.length.toByte()))
        val frame = frameExchange(this, cmd, timeoutMillis) { reply ->
            // As the shipped matcher (flash.LambdaAdapter 6): the board answers a read with cmd 0x04
            // (or the request's cmd) on the same register.
            reply.sourceBoard == spec.board && (reply.cmd == 4 || reply.cmd == spec.cmd) && reply.index == spec.reg
        } ?: return@withLock null
        // A reply holding fewer than 8 data bytes gives null instead of being handed to
        // BfgDump.parse.
        if (frame.data.size >= MIN_DUMP_SIZE) BfgDump.parse(frame.data) else null
    }

    suspend fun writeRegister(cmd: BfgCommand, timeoutMillis: Long): BfgWriteReply = mutex.withLock {
        require(cmd.board == WRITE_BOARD) { "BFG board must be 0x10" }
        require(cmd.cmd == WRITE_CMD) { "BFG only permits write cmd 0x02" }
        require(cmd.reg in WRITE_REGS) { "BFG register is not whitelisted" }
        // Registers 0x00 and 0x7C take one data byte and the other whitelisted registers take two.
        // For example, reg 0x14 needs data of size 2.
        val expectedData = if (cmd.reg == REG_MODEL_CODE || cmd.reg == REG_CALIBRATED) 1 else 2
        require(cmd.data.size == expectedData) { "BFG write length is invalid" }
        val frame = frameExchange(this, cmd, timeoutMillis) { reply ->
            // As the shipped matcher (flash.LambdaAdapter 7): the board acknowledges a write with cmd
            // 0x05.
            reply.sourceBoard == cmd.board && reply.cmd == 5
        }
        BfgWriteReply(frame)
    }

    companion object {
        private const val TIMEOUT_MILLIS = 5000L
        private const val WRITE_BOARD = 0x10
        private const val WRITE_CMD = 0x02
        private const val REG_MODEL_CODE = 0x00
        private const val REG_CALIBRATED = 0x7C
        private val WRITE_REGS = setOf(0x00, 0x14, 0x42, 0x7C)
        private const val PROFILE_BOARD = WRITE_BOARD
        private const val PROFILE_CMD = 0x01
        private const val PROFILE_REG = 0x00
        private const val MIN_READ_LENGTH = 8
        private const val READ_LENGTH_LIMIT = 256
        private const val MIN_DUMP_SIZE = 8
    }
}
