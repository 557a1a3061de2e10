/*
 * Turns ephemeral P-256 key pairs into AES-GCM keys and seals or opens JSON envelopes with them,
 * and separately signs request strings with a Keystore key and reports tamper signals.
 * enrollEphemeralEcdhPub creates a pair, caches it under the hex of its 65-byte public point and
 * records it as the latest. sealBootstrap and openBootstrap run ECDH between such a pair and
 * builtInServerPub, then HKDF, to get the enroll key. deriveSessionKey does the same with a
 * server-supplied public key and stores the result under a kid that becomes current for sealBody,
 * while openBody picks keys by the envelope's own kid. Enrolling must precede sealBootstrap, and
 * deriving or importing must precede sealBody.
 */
package app.ble.auth

import android.os.Build
import android.os.Debug
import app.diagnostics.Base64Utils
import app.diagnostics.EncryptedEnvelope
import app.util.Hex
import device.cert.KeyManagerHolder
import device.cert.KeystoreKeyManager
import java.io.File
import java.math.BigInteger
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.SecureRandom
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * BLE 会话密码学：临时 ECDH 密钥对、HKDF-SHA256 派生会话/引导密钥、AES-GCM 信封加解密，
 * 以及用 Keystore 私钥做 SHA256withECDSA 签名（输出 64 字节 r‖s 的编码）。
 */
class BleSession(
    private val signer: KeyManagerHolder,
    private val builtInServerPub: ByteArray?,
) : SecureSession {
    /**
     * One SecureRandom serves key generation, GCM IVs and nonces.
     */
    private val random = SecureRandom()

    /** kid → 会话密钥。 */
    private val sessionKeys = ConcurrentHashMap<String, ByteArray>()

    /** 临时公钥 hex → 对应的 ECDH 密钥对。 */
    private val ephemeralKeyPairs = KeyPairCache(16, 0.75f, false)

    private val frameCipher: FrameCipher = FrameCipher().apply { fwData = null }

    /** 当前会话 kid（sealBody 使用）。 */
    @Volatile
    private var currentKid: String? = null

    /** 最近一次生成的临时公钥：sealBootstrap 以此找回 ECDH 私钥。 */
    @Volatile
    private var ephemeralPubRaw: ByteArray? = null

    /**
     * Returns the same frameCipher instance on every call.
     */
    override fun getBleCipher(): BleCipher =
        frameCipher

    /** 对 `method|path|ts|nonce|bodyHash` 做 SHA256withECDSA 签名，返回编码后的 r‖s。 */
    override fun signCanonical(
        method: String,
        path: String,
        ts: String,
        nonce: String,
        bodyHash: String,
    ): String {
        // The verifier must rebuild these exact UTF-8 bytes, fields joined by '|' in this order.
        val canonical = "$method|$path|$ts|$nonce|$bodyHash".encodeToByteArray()
        val ecdsa = Signature.getInstance("SHA256withECDSA")
        // Both casts throw if the holder does not hold a KeystoreKeyManager or the alias does not
        // name a private-key entry; getEntry gets no protection parameter.
        val keyManager = signer.keyManager as KeystoreKeyManager
        val entry = keyManager.keyStore.getEntry(keyManager.alias, null) as KeyStore.PrivateKeyEntry
        ecdsa.initSign(entry.privateKey)
        ecdsa.update(canonical)
        // The JCA signer returns ASN.1 DER, so it is converted to fixed 64-byte r‖s before Base64.
        val signature = ecdsa.sign()
        return Base64Utils.encode(derSigToRaw64(signature))
    }

    /**
     * 用临时私钥与对端公钥 [serverEcdhPub] 做 ECDH，经 HKDF（salt=sha256(临时公钥‖对端公钥)，info=session-key 前缀‖kid）
     * 派生会话密钥，登记到 [sessionKeys] 并设为当前 kid。
     */
    override fun deriveSessionKey(
        serverEcdhPub: ByteArray,
        kid: String,
        appEphemeralPubRaw: ByteArray,
    ): String {
        // Throws if this public key was never enrolled or is no longer in the cache.
        val ephemeral = getEphemeralKeyPair(appEphemeralPubRaw)
        val sharedSecret = ecdhSecret(ephemeral, serverEcdhPub)
        // The salt binds both public keys, app key first, so the peer must hash in the same order.
        val salt = Base64Utils.sha256(appEphemeralPubRaw + serverEcdhPub)
        val tag = kid.encodeToByteArray()
        // Appending the kid bytes to the info prefix gives each kid a different key from the same
        // shared secret.
        val sessionKey = hkdfSha256(sharedSecret, salt, SESSION_KEY_INFO + tag)
        sessionKeys[kid] = sessionKey
        // The most recent derive or import wins: sealBody always uses this kid.
        currentKid = kid
        return kid
    }

    /**
     * 完整性自检，返回位掩码（0=未命中）：
     * 1=调试器/TracerPid 2=su 路径或 test-keys 4=模拟器特征 8=进程映射中含注入特征。
     */
    override fun detect(): Long {
        // Every probe sits in runCatching, so a probe that throws counts as not detected rather
        // than failing detect; for example, a debugger plus an emulator yields 1 or 4 = 5.
        val debuggerAttached = runCatching { Debug.isDebuggerConnected() }.getOrDefault(false)
        val tracerAttached = runCatching { TamperChecks.isTracerAttached(File("/proc/self/status").readText()) }.getOrDefault(false)
        var reasons: Long = 0
        if (debuggerAttached || tracerAttached) {
            reasons = reasons or 1
        }
        val rooted =
            runCatching {
                val paths = TamperChecks.suPaths
                // A path that cannot be checked counts as absent; any one existing path sets the
                // root bit.
                val found = paths.any { runCatching { File(it).exists() }.getOrDefault(false) }
                found || (runCatching { Build.TAGS ?: "" }.getOrDefault("").contains("test-keys"))
            }.getOrDefault(false)
        if (rooted) {
            reasons = reasons or 2
        }
        val emulator =
            runCatching {
                TamperChecks.isEmulator(
                    Build.FINGERPRINT ?: "",
                    Build.MODEL ?: "",
                    Build.BRAND ?: "",
                    Build.DEVICE ?: "",
                    Build.PRODUCT ?: "",
                    Build.HARDWARE ?: "",
                    Build.MANUFACTURER ?: "",
                )
            }.getOrDefault(false)
        if (emulator) {
            reasons = reasons or 4
        }
        val injected =
            runCatching {
                val maps = File("/proc/self/maps").readText()
                // The maps text is lowercased before matching, so only markers written in
                // lowercase can match.
                TamperChecks.fridaMarkers.any { maps.lowercase(Locale.ROOT).contains(it) }
            }.getOrDefault(false)
        if (injected) {
            reasons = reasons or 8
        }
        return reasons
    }

    /**
     * 生成 secp256r1 临时密钥对，返回 65 字节未压缩公钥 `0x04‖X‖Y`；
     * 密钥对按公钥 hex 存入 [ephemeralKeyPairs]。
     */
    override fun enrollEphemeralEcdhPub(): ByteArray {
        val generator = KeyPairGenerator.getInstance("EC")
        val parameterSpec = ECGenParameterSpec("secp256r1")
        val secureRandom = random
        generator.initialize(parameterSpec, secureRandom)
        val pair = generator.generateKeyPair()
        val publicKey = pair.public as ECPublicKey
        // Coordinates are left-padded to 32 bytes each, so the returned point is always 65 bytes
        // even when a coordinate has leading zero bytes.
        val affineX = publicKey.w.affineX
        val x = affineX.toFixed32Bytes()
        val affineY = publicKey.w.affineY
        val y = affineY.toFixed32Bytes()
        val concat = byteArrayOf(0x04) + x + y
        val ephPub = concat
        synchronized(ephemeralKeyPairs) {
            ephemeralKeyPairs[Hex.encode(ephPub)] = pair
        }
        // Each call overwrites this, so sealBootstrap always uses the newest pair, while
        // openBootstrap can still name an older pair if it is still cached.
        ephemeralPubRaw = ephPub
        return ephPub
    }

    /** 返回 kid 对应会话密钥的副本；未登记时返回 null。 */
    override fun exportSessionKey(kid: String): ByteArray? {
        // A copy is returned so callers cannot alter the stored key.
        return sessionKeys[kid]?.copyOf()
    }

    /** 导入 32 字节会话密钥（存副本）并设为当前 kid。 */
    override fun importSessionKey(
        kid: String,
        key: ByteArray,
    ) {
        // 32 bytes makes it an AES-256 key, the same size HKDF produces here.
        require(key.size == 32) { "会话密钥须为 32B，实际 ${key.size}" }
        sessionKeys[kid] = key.copyOf()
        currentKid = kid
    }

    /** 按信封 kid 查会话密钥解密；引导信封须走 [openBootstrap]。 */
    override fun openBody(
        body: ByteArray,
        kid: String,
    ): ByteArray {
        val envelope =
            EncryptedEnvelope.json.decodeFromString(
                EncryptedEnvelope.serializer(),
                body.decodeToString(),
            )
        // Bootstrap envelopes are refused here because no entry under this kid is ever stored by
        // derive or seal.
        if (envelope.kid == "enroll-boot") {
            error("enroll/precheck 响应请用 openBootstrap()（须绑定本次临时公钥），勿走 openBody")
        }
        // The key is chosen by the kid inside the envelope; the kid argument is not consulted.
        val envelopeKid = envelope.kid
        val sessionKey =
            sessionKeys[envelopeKid]
                ?: error("未知 kid，无法解密：$envelopeKid")
        return decryptEnvelope(sessionKey, envelope)
    }

    /** 用 [appEphemeralPubRaw] 对应的临时私钥派生引导密钥，解 enroll 响应信封。 */
    override fun openBootstrap(
        sealed: ByteArray,
        path: String,
        appEphemeralPubRaw: ByteArray,
    ): ByteArray {
        val envelope =
            EncryptedEnvelope.json.decodeFromString(
                EncryptedEnvelope.serializer(),
                sealed.decodeToString(),
            )
        // The path argument is not used. The key depends only on this ephemeral pair and the
        // built-in server key.
        val bootKey = deriveBootstrapKey(getEphemeralKeyPair(appEphemeralPubRaw), appEphemeralPubRaw)
        // A wrong key or altered envelope makes doFinal throw an AEADBadTagException rather than
        // return bytes.
        return decryptEnvelope(bootKey, envelope)
    }

    /** 16 字节随机 nonce 的 hex 形式。 */
    override fun randomNonceHex(): String {
        val bytes = ByteArray(16)
        random.nextBytes(bytes)
        return Hex.encode(bytes)
    }

    /** 用当前会话密钥加密，AAD 为 `kid|path|ts`。 */
    override fun sealBody(
        plaintext: ByteArray,
        path: String,
        ts: String,
    ): ByteArray {
        // Fails until deriveSessionKey or importSessionKey has set a kid.
        val kid = currentKid ?: error("尚未建立会话 session_key；enroll 首包应走 sealBootstrap()")
        // The kid is part of the AAD, so an envelope replayed under another kid, path or ts fails
        // its tag check.
        val aad = "$kid|$path|$ts"
        val sessionKey = sessionKeys[kid] ?: error("session_key 缺失：kid=$kid")
        return encryptEnvelope(sessionKey, kid, aad, plaintext)
    }

    /** enroll 首包：用最近一次临时私钥派生的引导密钥加密，AAD 固定为 `enroll-boot|/v1/enroll|ts`。 */
    override fun sealBootstrap(
        plaintext: ByteArray,
        path: String,
        ts: String,
    ): ByteArray {
        val ephemeralPub = ephemeralPubRaw ?: error("请先 enrollEphemeralEcdhPub() 建立临时 ECDH 私钥")
        val bootKey = deriveBootstrapKey(getEphemeralKeyPair(ephemeralPub), ephemeralPub)
        // The path argument is ignored; the AAD always carries the literal enroll path and the
        // given ts.
        return encryptEnvelope(bootKey, "enroll-boot", "enroll-boot|/v1/enroll|$ts", plaintext)
    }

    companion object {
        /**
         * The trailing NUL byte separates the prefix from the kid appended in deriveSessionKey.
         */
        private val SESSION_KEY_INFO = "iot-ble/v1 session-key\u0000".encodeToByteArray()

        /** 引导密钥派生用的 info 前缀。 */
        private val ENROLL_BOOTSTRAP_INFO = "iot-ble/v1 enroll-bootstrap\u0000".encodeToByteArray()

        /** P-256 曲线参数，从 [AlgorithmParameters] 解析。 */
        private val CURVE_SPEC: ECParameterSpec = AlgorithmParameters.getInstance("EC").apply { init(ECGenParameterSpec("secp256r1")) }.getParameterSpec(ECParameterSpec::class.java)

        /**
         * 用本地密钥对与对端 SEC1 未压缩公钥（65 字节 `0x04‖X‖Y`）做 ECDH，
         * 返回规范化为 32 字节的共享密钥。
         */
        private fun ecdhSecret(
            pair: KeyPair,
            serverPub: ByteArray,
        ): ByteArray {
            // Only uncompressed SEC1 points are accepted; 33-byte compressed points throw
            // IllegalArgumentException.
            require(serverPub.size == 65 && serverPub[0].toInt() == 0x04) { "期望 SEC1 未压缩点 65B（0x04‖X‖Y），实际 size=${serverPub.size}" }
            val x = BigInteger(1, serverPub.copyOfRange(1, 33))
            val y = BigInteger(1, serverPub.copyOfRange(33, 65))
            val pub =
                KeyFactory.getInstance("EC")
                    .generatePublic(ECPublicKeySpec(ECPoint(x, y), CURVE_SPEC)) as ECPublicKey
            val keyAgreement = KeyAgreement.getInstance("ECDH").also { it.init(pair.private); it.doPhase(pub, true) }
            val secret = keyAgreement.generateSecret()
            // Re-encoding pads the secret to exactly 32 bytes, for example a 31-byte provider
            // output gains one leading zero.
            return BigInteger(1, secret).toFixed32Bytes()
        }

        /** HKDF-SHA256，输出 32 字节。 */
        private fun hkdfSha256(
            ikm: ByteArray,
            salt: ByteArray,
            info: ByteArray,
        ): ByteArray {
            // 空 salt 时用 32 字节 0。
            val saltReal = if (salt.isEmpty()) ByteArray(32) else salt
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(saltReal, "HmacSHA256"))
            // The extract step turns the salt and shared secret into a 32-byte pseudorandom key.
            val prk = mac.doFinal(ikm) // Extract
            // Expand：T(i) = HMAC(PRK, T(i-1) ‖ info ‖ i)，取满 32 字节。
            val os: ByteArray = ByteArray(32)
            var t: ByteArray = ByteArray(0)
            var offset = 0
            var i = 1
            while (offset < 32) {
                // Since HMAC-SHA256 yields 32 bytes, the loop runs once: i=1, T(1)=HMAC(PRK, empty
                // ‖ info ‖ 0x01), n=32, offset becomes 32.
                mac.init(SecretKeySpec(prk, "HmacSHA256"))
                mac.update(t)
                mac.update(info)
                mac.update(i.toByte())
                t = mac.doFinal()
                val n = minOf(t.size, 32 - offset)
                t.copyInto(os, destinationOffset = offset, startIndex = 0, endIndex = n)
                offset += n
                i++
            }
            return os
        }

        /**
         * 解信封：AES-GCM 解密 ciphertext‖tag，信封带 AAD 时一并校验。
         */
        private fun decryptEnvelope(
            key: ByteArray,
            envelope: EncryptedEnvelope,
        ): ByteArray {
            val iv = Base64Utils.decode(envelope.iv)
            val ct = Base64Utils.decode(envelope.ct)
            val tag = Base64Utils.decode(envelope.tag)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // A 128-bit tag length matches the 16-byte tag split off in encryptEnvelope.
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
            val aadB64 = envelope.aad
            // The AAD comes from the envelope itself, not rebuilt locally; a null aad means none
            // is authenticated.
            if (aadB64 != null) cipher.updateAAD(Base64Utils.decode(aadB64))
            // The JCA GCM decryptor expects the tag appended after the ciphertext.
            return cipher.doFinal(ct + tag)
        }

        /** BigInteger → 32 字节大端（去符号位 0x00，不足左补 0，超长报错）。 */
        private fun BigInteger.toFixed32Bytes(): ByteArray {
            var b = toByteArray()
            // Only a leading sign byte is dropped: a 33-byte array starting with 0x00 keeps its
            // last 32 bytes, while a 33-byte array with a nonzero first byte then fails the check
            // below.
            if (b.size > 32 && b[0] == 0.toByte()) b = b.copyOfRange(b.size - 32, b.size) // 去符号位 0x00。
            require(b.size <= 32) { "坐标/整数超出 32 字节" }
            return if (b.size == 32) b else ByteArray(32 - b.size) + b // 不足左补 0。
        }
    }

    /**
     * AES-GCM 加密（随机 12 字节 IV），返回序列化后的信封字节。
     */
    private fun encryptEnvelope(
        key: ByteArray,
        kid: String,
        aad: String,
        plaintext: ByteArray,
    ): ByteArray {
        // A fresh random 12-byte IV per call keeps a key from reusing an IV under GCM.
        val iv = ByteArray(12)
        random.nextBytes(iv)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
        cipher.updateAAD(aad.encodeToByteArray())
        val sealed = cipher.doFinal(plaintext)
        // With a 128-bit tag the last 16 bytes of the GCM output are the tag and the rest is
        // ciphertext.
        val i = sealed.size - 16
        val ciphertext = sealed.copyOfRange(0, i)
        val tag = sealed.copyOfRange(i, sealed.size)
        val env =
            EncryptedEnvelope(
                Base64Utils.encode(iv),
                Base64Utils.encode(ciphertext),
                Base64Utils.encode(tag),
                kid,
                Base64Utils.encode(aad.encodeToByteArray()),
            )
        // The envelope is serialized to JSON text and returned as UTF-8 bytes, the form openBody
        // and openBootstrap decode.
        return EncryptedEnvelope.json.encodeToString(EncryptedEnvelope.serializer(), env).encodeToByteArray()
    }

    /** 临时私钥与内置服务端长期公钥做 ECDH，经 HKDF（salt=sha256(临时公钥‖服务端公钥)）派生引导密钥。 */
    private fun deriveBootstrapKey(
        pair: KeyPair,
        ephemeralPub: ByteArray,
    ): ByteArray {
        // Throws IllegalStateException when no built-in server key was supplied to the
        // constructor.
        val serverPub = checkNotNull(builtInServerPub) { "未配置内置服务端长期 ECDH 公钥（builtInServerEcdhPub），无法引导 enroll 首包" }
        require(serverPub.size == 65 && serverPub[0].toInt() == 0x04) { "内置服务端长期 ECDH 公钥须为 SEC1 未压缩点 65B（0x04‖X‖Y）" }
        val shared = ecdhSecret(pair, serverPub)
        val salt = Base64Utils.sha256(ephemeralPub + serverPub)
        // A fixed "enroll-boot" suffix means one key per ephemeral pair, independent of path or
        // kid.
        val info = ENROLL_BOOTSTRAP_INFO + "enroll-boot".encodeToByteArray()
        return hkdfSha256(shared, salt, info)
    }

    private fun getEphemeralKeyPair(pubRaw: ByteArray): KeyPair {
        val ephKey = Hex.encode(pubRaw)
        val keyPair =
            synchronized(ephemeralKeyPairs) {
                ephemeralKeyPairs[ephKey]
            }
        // A null lookup becomes an IllegalStateException rather than a null return.
        return keyPair
            ?: error("未找到与该临时公钥对应的私钥（可能已被并发 enroll 挤出缓存，或未先 enrollEphemeralEcdhPub）")
    }

    /** ASN.1 DER 编码的 ECDSA 签名 → 64 字节 r‖s。 */
    private fun derSigToRaw64(der: ByteArray): ByteArray {
        // The signature must start with a DER SEQUENCE tag.
        require((der[0].toInt() and 0xFF) == 0x30) { "bad DER: no SEQUENCE" }
        val lenByte = der[1].toInt()
        // 长格式长度时跳过其后的长度字节。
        val rTag = if ((lenByte and 0x80) != 0) (lenByte and 0x7F) + 2 else 2
        // For a short length such as 0x30 0x45, r's tag is at index 2; for a long form such as
        // 0x30 0x81 0x46 it is at index 3.
        require((der[rTag].toInt() and 0xFF) == 0x02) { "bad DER: no INTEGER r" }
        val rLen = der[rTag + 1].toInt() and 0xFF
        val rStart = rTag + 2
        // Example: 0x02 0x21 then 33 r bytes gives rStart=4 and s's tag at index 37; r's leading
        // 0x00 is later dropped by toFixed32Bytes.
        val sTag = rLen + rStart
        val r = der.copyOfRange(rStart, sTag)
        require((der[sTag].toInt() and 0xFF) == 0x02) { "bad DER: no INTEGER s" }
        val sLen = der[sTag + 1].toInt() and 0xFF
        val sStart = sTag + 2
        val s = der.copyOfRange(sStart, sLen + sStart)
        // Each integer becomes 32 big-endian bytes, so the result is always 64 bytes.
        return BigInteger(1, r).toFixed32Bytes() + BigInteger(1, s).toFixed32Bytes()
    }
}
