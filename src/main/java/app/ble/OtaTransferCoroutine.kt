/*
 * Runs a firmware transfer over an AuthSession. It launches a frame receiver that fills an
 * unbounded reply queue, waits for the receiver to signal readiness, and optionally drains stale
 * frames. It then sends begin, the chunked writes, a checksum and a reset, in that order. Every
 * command except reset goes through sendWithRetry, and toResult turns its reply into either null
 * (carry on) or a failure that is returned at once. The phase and progress callbacks fire between
 * steps. The finally block cancels the receiver and closes the queue on every exit path.
 */
package app.ble

import app.battery.ByteArrays
import app.diagnostics.LogHub
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlin.math.min

private const val TAG = "OtaProtocol"

/**
 * OTA 协议流程：begin / write / crc / reset。
 *
 * 后台协程把收到的帧投递到 responseQueue，各阶段经 session 发送命令并等待应答；
 * 日志、阶段与进度通过回调上报。成功返回 [OtaSuccess]，失败返回 [OtaResult]。
 */
class OtaTransferCoroutine(
    private val iapLength:  Int,
    private val firmware:   ByteArray,
    private val otaProtoVer: Int,
    private val session:    AuthSession,
    private val onLog:      (String) -> Unit,
    private val boardId:    Int,
    private val onPhase:    (UpdateStep) -> Unit,
    private val onProgress: (Int, Int) -> Unit,
) : suspend (CoroutineScope) -> Any {
    /**
     * Returns OtaSuccess only after begin, every write and crc got their replies; any thrown error
     * but the caller's cancellation is reported as an OtaResult in the WRITE phase, whatever phase
     * it came from.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Any {
            // 前置校验：iapLength 单字节承载
            require(iapLength in 1..255) {
                "iapLength 越界（单帧 LEN 单字节，且 >0）：$iapLength"
            }

            val total          = firmware.size
            // Only protocol versions 1 and 2 pad a short final chunk up to iapLength; any other
            // version sends that chunk at its real length.
            val isModernProto  = otaProtoVer == 1 || otaProtoVer == 2
            // Unlimited capacity lets the receiver enqueue frames without suspending while this
            // coroutine waits on a reply.
            val responseQueue = Channel<ReplyFrame>(Channel.UNLIMITED)
            // Conflated, so only the latest readiness signal is kept and the receiver never blocks
            // on sending it.
            val ready = Channel<Unit>(Channel.CONFLATED)
            // Runs in the caller's scope, so it must be cancelled in finally or it would keep
            // running after this call returns.
            val frameJob = scope.launch {
                session.receiveFrames(ready, responseQueue)
            }

            try {
                // 等待收帧协程就绪
                withTimeout(session.totalTimeoutMs) {
                    // If no readiness signal comes within totalTimeoutMs, the timeout exception
                    // lands in the catch block and becomes a failure result.
                    ready.receive()
                }
                // A drainTimeoutMs of zero or less skips draining; otherwise frames already queued
                // are discarded before begin is sent.
                if (session.drainTimeoutMs > 0L) {
                    val dropped = session.drain(responseQueue)
                    if (dropped > 0) {
                        val msg = "⌫ 进入 IAP 前排空管道：丢弃 $dropped 个残留帧"
                        LogHub.INSTANCE.logVerbose(TAG, msg); onLog(msg)
                    }
                }

                // begin（cmd=0x07，DATA=固件总长）
                val beginDataBytes = ByteArrays.toBytes(total.toLong())
                onLog("→ begin  target=0x${boardId.toString(16)} cmd=0x07 data=${beginDataBytes.joinToString(" ") { "%02x".format(it) }} (len=$total, 重试上限=${session.maxRetries})")
                val beginRaw = session.sendWithRetry(
                    responseQueue = responseQueue,
                    phase = UpdateStep.BEGIN,
                    targetId = boardId,
                    cmd = 0x07,
                    seqId = 0,
                    data = beginDataBytes,
                    responseTimeoutMs = session.responseTimeoutMs,
                    onLog = onLog,
                )
                // A failed begin returns before any write, and BEGIN is reported to onPhase only
                // after its reply is accepted.
                session.toResult(UpdateStep.BEGIN, beginRaw)?.let { return it }
                onPhase(UpdateStep.BEGIN)

                // write（cmd=0x08，seq=idx；otaProtoVer 为 1/2 时末帧补零到 iapLength）
                onProgress(0, total)
                var offset = 0
                onPhase(UpdateStep.WRITE)
                var idx    = 0
                // Empty firmware skips the loop entirely, so no write frames are sent and the
                // checksum covers zero bytes.
                while (offset < total) {
                    val end   = min(offset + iapLength, total)
                    val chunkLen = end - offset
                    // With total=300 and iapLength=128, the chunks are 0..128, 128..256 and
                    // 256..300 (44 bytes). On versions 1 and 2, safeEnd=384 differs from end=300,
                    // so the last frame is a 128-byte buffer of 44 firmware bytes followed by
                    // zeros.
                    val safeEnd = if (isModernProto && chunkLen < iapLength) {
                        offset + iapLength
                    } else end
                    val paddedChunk = if (safeEnd != end) {
                        ByteArray(iapLength).also { buf ->
                            firmware.copyInto(buf, 0, offset, end)
                        }
                    } else {
                        firmware.sliceArray(offset until end)
                    }
                    // The sequence number keeps only the low 8 bits, so chunk 256 reuses seq 0.
                    val writeRaw = session.sendWithRetry(
                        responseQueue = responseQueue,
                        phase = UpdateStep.WRITE,
                        targetId = boardId,
                        cmd = 0x08,
                        seqId = (idx and 0xFF),
                        data = paddedChunk,
                        responseTimeoutMs = session.writeTimeoutMs,
                        onLog = onLog,
                    )
                    session.toResult(UpdateStep.WRITE, writeRaw)?.let { return it }
                    // Logs the first three chunks and every 64th chunk to keep the log short.
                    if (idx < 3 || idx % 64 == 0) {
                        onLog("→ write  idx=0x${(idx and 0xFF).toString(16).padStart(2, '0')} off=$offset len=${paddedChunk.size}")
                    }
                    // Offset advances by the real chunk length rather than the padded size, so the
                    // loop ends exactly at total.
                    offset += chunkLen
                    idx++
                    onProgress(offset, total)
                }

                // crc：累加和取反
                onPhase(UpdateStep.CRC)
                var sum = 0L
                // Sums the unsigned byte values modulo 2^32; the bytes 0x01 and 0xFF give 0x100,
                // so crc is 0xFFFFFEFF.
                for (b in firmware) sum = (sum + (b.toInt() and 0xFF)) and 0xFFFFFFFFL
                val crc = (sum.inv()) and 0xFFFFFFFFL
                val crcBytes = ByteArrays.toBytes(crc)
                onLog("→ crc    cmd=0x09 data=${crcBytes.joinToString(" ") { "%02x".format(it) }} (~Σ=0x${crc.toString(16)})")
                // The checksum reply is awaited with ackTimeoutMs, not the write timeout.
                val crcRaw = session.sendWithRetry(
                    responseQueue = responseQueue,
                    phase = UpdateStep.CRC,
                    targetId = boardId,
                    cmd = 0x09,
                    seqId = 0,
                    data = crcBytes,
                    responseTimeoutMs = session.ackTimeoutMs,
                    onLog = onLog,
                )
                session.toResult(UpdateStep.CRC, crcRaw)?.let { return it }
                // Progress reaches total only after the checksum reply is accepted.
                onProgress(total, total)

                // reset（cmd=0x0A，发送失败忽略）
                onPhase(UpdateStep.RESET)
                onLog("→ reset  target=0x${boardId.toString(16)} cmd=0x0a")
                // Reset is sent once, with no retry and no reply wait; a failure is only warned
                // about, and the transfer still succeeds.
                runCatching {
                    session.sendFrame(boardId, 0x0A, 0, ByteArray(0))
                }.exceptionOrNull()?.let {
                    LogHub.warn(TAG, "reset 发送失败（忽略，设备可能已断开重启）：${it.message}")
                }

                onLog("✓ 固件推送完成，设备将重启进入新固件")
                val doneMsg = "OTA 完成：total=$total board=0x${boardId.toString(16)}"
                LogHub.INSTANCE.logInfo(TAG, doneMsg)
                return OtaSuccess
            } catch (t: Throwable) {
                // The caller's cancellation propagates; a timeout of this transfer is a failure.
                scope.ensureActive()
                LogHub.INSTANCE.logError(TAG, "OTA 异常：${t.message}", t)
                return OtaResult(
                    UpdateStep.WRITE,
                    FlashErrorCode.UNKNOWN,
                    "OTA 异常：${t.message}",
                )
            } finally {
                // Cancellation is requested but not awaited.
                frameJob.cancel()
                responseQueue.close()
            }
        }
}
