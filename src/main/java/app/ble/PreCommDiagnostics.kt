package app.ble

/**
 * Handshake diagnostics for the ble-auth report (EventTrace.snapshot): the attempt, boards and
 * timing, frames sent per board, the 18 link/handshake counters in report order
 * (notify_chunks … auth_rejected_replies) and the last trace lines.
 */
data class PreCommDiagnostics(
    val attempt: Int?,
    val candidateBoards: List<*>,
    val elapsedMs: Long?,
    val round: Int?,
    val currentBoard: Int?,
    val txAttempts: Int,
    val txAttemptsByBoard: Map<*, *>,
    val notifyChunks: Int,
    val reassembledFrames: Int,
    val gen2Frames: Int,
    val gen3Frames: Int,
    val invalidHeaderFrames: Int,
    val decryptFailures: Int,
    val parsedReplies: Int,
    val shortReplies: Int,
    val wrongBoardReplies: Int,
    val wrongCommandReplies: Int,
    val setPwdTxAttempts: Int,
    val setPwdReplies: Int,
    val setPwdAcceptedReplies: Int,
    val setPwdPendingReplies: Int,
    val authTxAttempts: Int,
    val authReplies: Int,
    val authAcceptedReplies: Int,
    val authRejectedReplies: Int,
    val traceEvents: List<*>,
)
