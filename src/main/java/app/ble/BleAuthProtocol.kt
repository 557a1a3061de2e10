package app.ble

import app.ble3.BlePasswordClient
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The vehicle handshake (pre-communication, set password, auth) over the link cipher. The
 * handshake sequence itself runs in HandshakeOrchestrator.
 */
class BleAuthProtocol(
    val passwordClient: BlePasswordClient,
    private val crypto: CryptoHolder,
    @JvmField val trace: EventTrace = EventTrace(),
) {
    /**
     * Public and mutable; [state] is its read-only view.
     */
    @JvmField
    val protocolState = MutableStateFlow(ProtocolState.IDLE)

    /** The handshake step in progress; StatePoller reports progress while it is one of the steps. */
    val state: StateFlow<ProtocolState> = protocolState.asStateFlow()

    /** The server's handshake session id (reports are filed under it). */
    @Volatile var sessionId: String = ""
    /**
     * Read here only by [snapshot], for report diagnostics.
     */
    @Volatile var round: Int = 0
    @Volatile var currentBoard: Int = 0
    @Volatile var attempt: Int = 0
    @Volatile var candidateBoards: List<Int> = emptyList()

    /**
     * Diagnostics for a report of [phase] ("pre_comm", "set_pwd" or "auth"); the counters are the
     * same for every phase, the phase only names the report.
     */
    @Suppress("UNUSED_PARAMETER")
    fun snapshot(phase: String): PreCommDiagnostics = trace.snapshot(round, currentBoard, attempt, candidateBoards)

    /** Sends a pre-communication report; failures are logged, never thrown. */
    suspend fun reportPreComm(kind: ReplyKind, diagnostics: PreCommDiagnostics): Result<Unit> =
        PreCommReportTask(this, sessionId, kind, diagnostics)

    /**
     * Reads raw frames from [channel] until a reply with [cmd] from [board] decrypts and parses;
     * other frames are dropped. Loops until cancelled (callers bound it with a timeout).
     */
    suspend fun awaitFrame(channel: ReceiveChannel<ByteArray>, cmd: Int, board: Int): ReplyFrame {
        while (true) {
            // receive() throws once the channel is closed, which ends the wait with an exception
            // rather than a reply.
            val frame = channel.receive()
            if (!FrameCodec.isResponseFrame(frame)) continue
            // Frames that fail to decrypt or parse are skipped, so unrelated or corrupt frames do
            // not end the wait.
            val body = runCatching { crypto.cipher.decryptFrame(frame) }.getOrNull() ?: continue
            val reply = runCatching { FrameCodec.parseResponse(body) }.getOrNull() ?: continue
            // Command and source board must both match; a reply from another board is dropped.
            if (reply.cmd == cmd && reply.sourceBoard == board) return reply
        }
    }

    companion object {
        /** A board id as two hex digits, e.g. 16 -> "0x10"; null -> "-". */
        @JvmStatic
        fun formatBoardId(id: Int?): String = if (id == null) "-" else "0x%02x".format(id)
    }
}
