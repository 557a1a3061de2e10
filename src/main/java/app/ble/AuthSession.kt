package app.ble

import app.ble.auth.BleCipher
import app.diagnostics.LogHub
import app.flash.LambdaDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 握手 / OTA 协议会话：持有传输链路与加密器，负责单帧加密发送、带重传的请求应答、
 * 残留帧排空以及应答帧的解密与解析。
 */
class AuthSession(
    val transport: BleLink,
    val crypto: CryptoHolder
) {
    /**
     * Timeout values in milliseconds. Callers pass their own timeoutMs into sendWithRetry, so
     * these constants do not bound it by themselves.
     */
    val responseTimeoutMs: Long = 3000L
    val writeTimeoutMs: Long = 2000L
    val ackTimeoutMs: Long = 2000L
    /** 重传总次数（首次发送 + 重发） */
    val maxRetries: Int = 5
    /** 排空残留帧时单帧等待上限（ms） */
    val retryDelayMs: Long = 120L
    val totalTimeoutMs: Long = 5000L

    /** Wait for one stale frame while draining before BEGIN (0 turns draining off). */
    val drainTimeoutMs: Long = retryDelayMs

    /**
     * Runs the OTA sequence (begin / write / crc / reset) on the first of [targets]; progress goes
     * to [onProgress] as (done, total). [decrypt] and [transferKey] are passed by the caller;
     * neither is applied to the image.
     */
    suspend fun flash(
        bytes: ByteArray,
        targets: List<Int>,
        iapLength: Int,
        mode: Int,
        decrypt: Boolean,
        transferKey: ByteArray?,
        onProgress: (Int, Int) -> Unit,
        onLog: (String) -> Unit = { LogHub.INSTANCE.logVerbose("OtaFlasherImpl", it) },
        onPhase: (UpdateStep) -> Unit = {},
    ): Any = coroutineScope {
        OtaTransferCoroutine(iapLength, bytes, mode, this@AuthSession, onLog, targets.first(), onPhase, onProgress)(this)
    }

    /**
     * Collects the link's notifications into [queue] as decoded replies (frames that do not decode
     * are dropped); [ready] gets a signal once notifications are on.
     */
    suspend fun receiveFrames(ready: Channel<Unit>, queue: Channel<ReplyFrame>) {
        transport.client.notifications(transport.serviceUuid!!, transport.notifyUuid!!) { ready.send(Unit) }
            .collect { pdu -> decodeFrame(pdu)?.let { queue.send(it) } }
    }

    /** Drops replies left in [queue], waiting at most [drainTimeoutMs] for each; returns the count. */
    suspend fun drain(queue: Channel<ReplyFrame>): Int {
        var count = 0
        while (withTimeoutOrNull(drainTimeoutMs) { queue.receive() } != null) count++
        return count
    }

    /** [Companion.toResult] for this session. */
    fun toResult(phase: UpdateStep, reply: ReplyFrame?): OtaResult? = toResult(this, phase, reply)

    /**
     * Sends one command to [targetId] and waits up to [responseTimeoutMs] for a decoded reply with
     * the same cmd from [responseQueue]; resends up to [maxRetries] sends in all. Null when every
     * attempt timed out.
     */
    suspend fun sendWithRetry(
        responseQueue: Channel<ReplyFrame>,
        phase: UpdateStep,
        targetId: Int,
        cmd: Int,
        seqId: Int,
        data: ByteArray,
        responseTimeoutMs: Long,
        onLog: (String) -> Unit,
    ): ReplyFrame? {
        val attempts = maxRetries.coerceAtLeast(1)
        for (attempt in 1..attempts) {
            if (attempt > 1) {
                val msg = "\u21bb $phase 无响应，重发 ($attempt/$attempts)"
                LogHub.d("OtaProtocol", msg)
                onLog(msg)
            }
            sendFrame(targetId, cmd, seqId, data)
            val reply = withTimeoutOrNull(responseTimeoutMs) {
                var matched: ReplyFrame? = null
                while (matched == null) {
                    val candidate = responseQueue.receive()
                    if (candidate.cmd == cmd) matched = candidate
                }
                matched
            }
            if (reply != null || attempt == attempts) return reply
        }
        return null
    }

    companion object {

        /**
         * 把 [ReplyFrame] 判成 [OtaResult]：成功返回 `null`，失败返回失败 [OtaResult]。
         */
        fun toResult(
            session: AuthSession,
            phase: UpdateStep,
            reply: ReplyFrame?
        ): OtaResult? {
            // A null reply only comes from sendWithRetry once every attempt has timed out, so it
            // maps to TIMEOUT rather than to a device error.
            val r = reply ?: run {
                // 重传耗尽仍无应答：归为 TIMEOUT
                LogHub.warn("OtaProtocol", "$phase 超时（重传耗尽仍无响应）")
                return OtaResult(
                    phase, FlashErrorCode.TIMEOUT,
                    "$phase 超时：设备无响应（重传已耗尽）"
                )
            }
            /* index=0 视为成功；否则按 code 查错误表，未登记视为 UNKNOWN */
            if (r.index == 0) return null
            // If a device code is not listed in DEVICE_ERRORS, it still yields a failure result
            // (UNKNOWN), so a nonzero index is never treated as success.
            val err = FlashErrorCode.DEVICE_ERRORS.firstOrNull { it.code == r.index } ?: FlashErrorCode.UNKNOWN
            val errName = err.displayName
            LogHub.warn("OtaProtocol", "$phase 设备错误 index=${r.index}（$errName）")
            return OtaResult(
                phase, err,
                "$phase 失败：设备返回 $errName（code=${r.index}）"
            )
        }

        /**
         * 发送一帧并在 [timeoutMs] 内等待与 [cmd] 匹配的应答；无应答时重发，
         * 最多发送 [maxRetries] 次（至少 1 次）。
         * @return 命中的应答，重传耗尽仍无应答时为 null
         */
        suspend fun sendWithRetry(
            session: AuthSession,
            frames: ReceiveChannel<ByteArray>,
            phase: UpdateStep,
            cmd: Int,
            index: Int,
            data: Int,
            payload: ByteArray,
            timeoutMs: Long,
            onStep: LambdaDispatcher
        ): ReplyFrame? {
            // With maxRetries at 0 or below, coerceAtLeast still forces one send, so the loop
            // range 1..attempts is never empty.
            val attempts = session.maxRetries.coerceAtLeast(1)
            for (attempt in 1..attempts) {
                if (attempt > 1) {
                    val msg = "\u21bb $phase 无响应，重发 ($attempt/$attempts)"
                    LogHub.d("OtaProtocol", msg)
                    onStep(msg)
                }
                session.sendFrame(cmd, index, data, payload)
                val matchesCmd: (ReplyFrame) -> Boolean = { it.cmd == cmd }
                // Each attempt gets its own timeoutMs. Worst-case wait is attempts × timeoutMs,
                // for example 5 × 3000 = 15000 ms.
                val reply = withTimeoutOrNull(timeoutMs) {
                    // 持续读帧，直到出现与 cmd 匹配的应答
                    var matched: ReplyFrame? = null
                    // Frames that are undecodable or answer a different cmd are consumed and
                    // dropped here, so they cannot match a later attempt.
                    while (matched == null) {
                        val candidate = session.decodeFrame(frames.receive())
                        if (candidate != null && matchesCmd(candidate)) matched = candidate
                    }
                    matched
                }
                // After the last attempt the reply is returned even if it is null, so the trailing
                // return null is reached only when the loop body never returns.
                if (reply != null || attempt == attempts) return reply
            }
            return null
        }

        /**
         * 排空队列中的残留帧：逐帧等待至多 [retryDelayMs]，超时即停止。
         * @return 排空的帧数
         */
        suspend fun drainStale(
            session: AuthSession,
            frames: ReceiveChannel<ByteArray>
        ): Int {
            var count = 0
            while (true) {
                // Stops at the first gap longer than retryDelayMs, so a queue that keeps refilling
                // keeps this loop running.
                val frame = withTimeoutOrNull(session.retryDelayMs) { frames.receive() } ?: break
                // The decode result is discarded; only the count is kept.
                session.decodeFrame(frame)
                count++
            }
            return count
        }

    }

    /**
     * 单帧发送：AES 头 + 业务帧 + encryptFrame。
     * @param payload 业务净荷
     */
    suspend fun sendFrame(
        board: Int,
        cmd: Int,
        index: Int,
        payload: ByteArray
    ) {
        // The header is sized from the plain payload length, not from the encrypted output.
        val aesHeader = FrameCodec.buildHeader(payload.size)
        val bizFrame = FrameCodec.buildCommand(board, cmd, index, payload)
        // 加密后整帧交给链路发送
        val wire = (crypto.cipher as BleCipher).encryptFrame(aesHeader, bizFrame)
        transport.sendAll(wire)
    }

    /**
     * 解析设备应答帧：非应答帧、解密/校验失败或格式无效时返回 null（不抛异常）。
     */
    fun decodeFrame(pdu: ByteArray): ReplyFrame? {
        // Non-response frames are rejected before decryption is attempted.
        if (!FrameCodec.isResponseFrame(pdu)) return null
        val body = try {
            (crypto.cipher as BleCipher).decryptFrame(pdu)
        } catch (e: Throwable) {
            // 解密 / 校验失败：记日志后丢弃
            LogHub.d("OtaProtocol", "解密/校验失败，丢弃：" + e.message)
            return null
        }
        // A parse failure also yields null, so callers cannot tell why a frame was dropped.
        return runCatching { FrameCodec.parseResponse(body) }.getOrNull()
    }
}
