package app.ble

import app.ble.auth.BleCipher
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * 从帧队列持续读取，解密并解析设备应答帧，返回第一条通过 [validator] 的应答。
 * 非应答帧、解密失败或解析失败的帧直接跳过。
 *
 * @param owner    提供解密所用加密器的设备会话。
 * @param source   待扫描的帧队列。
 * @param validator 应答校验回调。
 */
class FrameScanJob(
    private val owner: AuthSession,
    private val source: ReceiveChannel<ByteArray>,
    private val validator: (ReplyFrame) -> Boolean
) {
    /**
     * Never returns null on its own: it loops until a frame passes validator, so callers must
     * bound it with a timeout or cancellation.
     */
    suspend fun scan(): ReplyFrame? {
        while (true) {
            val frame = source.receive()
            // Frames that fail the response check, decryption or parsing all become null and are
            // skipped without any logging.
            val envelope = if (FrameCodec.isResponseFrame(frame)) {
                val decrypted = runCatching {
                    (owner.crypto.cipher as BleCipher).decryptFrame(frame)
                }.getOrNull()
                decrypted?.let { runCatching { FrameCodec.parseResponse(it) }.getOrNull() }
            } else {
                null
            }
            if (envelope != null && validator(envelope)) return envelope
        }
    }
}

/**
 * The battery-board form of [FrameScanJob.scan]: reads raw frames from [source], decrypts them with
 * the session's cipher and returns the first reply [matches] accepts; frames that are not replies or
 * do not decrypt or parse are skipped. Loops until cancelled (callers bound it with a timeout).
 */
internal suspend fun scanFrames(
    session: BfgSession,
    source: ReceiveChannel<ByteArray>,
    matches: (ReplyFrame) -> Boolean,
): ReplyFrame {
    while (true) {
        val frame = source.receive()
        val reply = if (FrameCodec.isResponseFrame(frame)) {
            runCatching { session.crypto.cipher.decryptFrame(frame) }.getOrNull()
                ?.let { runCatching { FrameCodec.parseResponse(it) }.getOrNull() }
        } else {
            null
        }
        if (reply != null && matches(reply)) return reply
    }
}
