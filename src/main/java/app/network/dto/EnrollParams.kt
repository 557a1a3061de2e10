package app.network.dto

import app.ble.auth.SecureSession
import app.diagnostics.Base64Utils
import app.diagnostics.LogHub
import device.cert.Failed
import device.cert.Ok as CertOk
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.ByteString.Companion.toByteString
import java.util.UUID

/**
 * 一次注册（兼授权码预校验）所需的上下文与流程。
 *
 * 流程：生成带 attestation 的身份密钥 → CSR 与证书链 → 临时 ECDH 公钥 → 明文
 * [EnrollRequestPlain] 用引导密钥密封（kid "enroll-boot"，AAD `enroll-boot|/v1/enroll|ts`）→
 * `POST /v1/enroll`（头 `X-Timestamp`，临时公钥放在 `X-App-Ecdh-Pub`，Base64）→ 用同一引导密钥打开响应 →
 * 派生会话密钥、保存 client id / 证书锁定值 → [EnrollOutcome]。
 */
class EnrollParams(
    val client: EnrollClient,
    val session: SecureSession,
    val sn: String?,
) {

    suspend fun complete(code: String, challenge: ByteArray): EnrollOutcome {
        val attestation = client.attestation
        // Any result other than CertOk or Failed also aborts enrollment.
        val backend = when (val r = attestation.generateAttestedKey(challenge)) {
            is CertOk -> r.backend
            is Failed -> error("身份密钥生成失败：${r.attempts.joinToString(" | ")}")
            else -> error("身份密钥生成失败")
        }
        val chain = ArrayList(attestation.getAttestationChain().map { Base64Utils.encode(it) })
        val csr = attestation.createCsr(sn)
        val ephPub = session.enrollEphemeralEcdhPub()
        // Server-aligned Unix seconds. Example: now 10500 ms plus offset 2000 ms gives "12". The
        // same ts goes in X-Timestamp and in the sealing AAD, so the two must match.
        val ts = ((System.currentTimeMillis() + client.sessionStore.serverOffsetMs) / 1000L).toString()

        val plain = EnrollRequestPlain(
            sn, code, csr, chain, Base64Utils.encode(challenge), Base64Utils.encode(ephPub),
            UUID.randomUUID().toString(), installId(), backend?.name, null,
        )
        val plainJson = client.json.encodeToString(EnrollRequestPlain.Companion.serializer(), plain)
        // The AAD binds the path and ts. Changing either one on only one side breaks opening on
        // the server.
        val sealed = session.sealBootstrap(plainJson.toByteArray(Charsets.UTF_8), EnrollConfig.ENROLL_PATH, ts)

        val request = Request.Builder()
            .url(client.config.baseUrl + EnrollConfig.ENROLL_PATH)
            .header("X-Timestamp", ts)
            .header("X-App-Ecdh-Pub", Base64Utils.encode(ephPub))
            .post(sealed.toRequestBody("application/json".toMediaType()))
            .build()
        val replyBytes = client.executeWithRetry(request, "enroll")

        // The reply is opened with the same ephemeral public key that was sent in X-App-Ecdh-Pub.
        val opened = session.openBootstrap(replyBytes, EnrollConfig.ENROLL_PATH, ephPub)
        val reply = client.json.decodeFromString(EnrollResponsePlain.Companion.serializer(), opened.toString(Charsets.UTF_8)) as EnrollResponsePlain
        // A missing kid fails here, before any key is derived or any state is saved.
        val kid = reply.kid ?: error("enroll 响应缺少 kid")

        // The session key has to exist before exportSessionKey(kid) below can save it.
        session.deriveSessionKey(Base64Utils.decode(reply.serverEcdhPub), kid, ephPub)

        @Suppress("UNCHECKED_CAST")
        val certChain = reply.certChain as List<String>
        val pem = certChain.joinToString("\n")
        // If the chain fails to parse, pins is null, but the device state and the session are
        // still saved.
        val pins = runCatching { client.parseCertificateChain(pem) }.getOrNull()
        // The PEM chain is stored as the hex of its UTF-8 bytes.
        attestation.saveDeviceState(pem.toByteArray(Charsets.UTF_8).toByteString().hex(), pins, reply.clientId)
        client.sessionStore.saveSession(reply.clientId, kid, session.exportSessionKey(kid))
        LogHub.INSTANCE.logInfo("EnrollClient", "enroll 完成 clientId=${reply.clientId} kid=$kid notAfter=${reply.notAfter}")

        return EnrollOutcome(
            reply.clientId, kid, reply.notAfter, PrecheckOutcome.from(reply.activation),
            reply.vehicleCatalogVersion, reply.vehicleCatalog,
        )
    }

    /** 每次安装固定的 id（首次生成后存于 prefs `install_id`）。 */
    private fun installId(): String {
        val prefs = client.attestation.store.prefs
        // Generated once and then reused. apply() writes asynchronously, so the value is kept in
        // memory first.
        return prefs.getString("install_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("install_id", it).apply()
        }
    }
}
