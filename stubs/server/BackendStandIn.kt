// Stand-in for the backend's device enrollment service (POST /v1/enroll, which also prechecks the activation code), served on loopback for Robolectric runs.
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.BasicConstraints
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.KeyUsage
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.openssl.PEMParser
import org.bouncycastle.openssl.jcajce.JcaPEMWriter
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder
import org.bouncycastle.pkcs.PKCS10CertificationRequest
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequest
import java.io.StringReader
import java.io.StringWriter
import java.math.BigInteger
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.concurrent.thread

/**
 * The backend's side of enrollment, computed for every request: it opens the bootstrap envelope
 * with its long-term ECDH key, checks timestamp, signature, CSR and attestation chain, issues a
 * certificate from its own CA, looks the activation code up in its table, and answers (sealed with
 * the same bootstrap key) with a fresh ECDH key and kid from which both sides derive the session key.
 */
class BackendStandIn private constructor() {
    /** One activation code: quotas and uses, validity, revocation, and the vehicle it is bound to. */
    data class Code(
        val flashLimit: Int, val flashUsed: Int, val restoreLimit: Int, val restoreUsed: Int,
        val expiresAt: Instant, val revoked: Boolean = false, val boundSn: String? = null,
    ) {
        fun status(now: Instant): String = when {
            revoked -> "revoked"
            !now.isBefore(expiresAt) -> "expired"
            flashUsed >= flashLimit && restoreUsed >= restoreLimit -> "used"
            else -> "ok"
        }
    }

    /** What enrollment left on the server for one client id. */
    class Session(val kid: String, val key: ByteArray, val certificate: X509Certificate, val activationCode: String)

    private val random = SecureRandom()
    private val staticKey: KeyPair = newEcKeyPair()
    private val caKey: KeyPair = newEcKeyPair()
    private val caCert: X509Certificate = selfSignedCa()

    /** Activation code -> its record (codes use the app's alphabet, 16 characters). */
    val codes = ConcurrentHashMap<String, Code>().apply {
        val later = Instant.now().plus(180, ChronoUnit.DAYS)
        put(OK_CODE, Code(3, 1, 2, 0, later))
        put(USED_CODE, Code(2, 2, 1, 1, later))
        put(EXPIRED_CODE, Code(3, 0, 2, 0, Instant.now().minus(1, ChronoUnit.DAYS)))
        put(REVOKED_CODE, Code(3, 0, 2, 0, later, revoked = true))
        put(BOUND_CODE, Code(5, 2, 3, 1, later, boundSn = BOUND_SN))
    }

    /** The vehicle catalog sent with every enrollment answer (version 0 and empty unless a test fills it). */
    @Volatile var catalogVersion: Int = 0
    @Volatile var catalog: List<JsonObject> = emptyList()

    /** Client id -> session established by enrollment. */
    val sessions = ConcurrentHashMap<String, Session>()
    private val seenNonces = ConcurrentHashMap.newKeySet<String>()

    /** Test switch: the next N enroll requests answer 503 before any processing. */
    private val failuresLeft = AtomicInteger(0)
    fun failNext(n: Int) = failuresLeft.set(n)

    /** Enroll requests received (including the ones failed with 503). */
    val enrollRequests = AtomicInteger(0)

    /** Why the last rejected request was rejected (null after a success). */
    @Volatile var lastRejection: String? = null

    /** Base64 of the 65-byte uncompressed long-term ECDH public key, for `app.server.publicKey`. */
    val publicKeyBase64: String = b64(rawPoint(staticKey.public as ECPublicKey))

    val caCertificate: X509Certificate get() = caCert

    val server: HttpServer = startServer()
    val baseUrl: String = "http://127.0.0.1:${server.address.port}"

    private fun startServer(): HttpServer {
        var started: HttpServer? = null
        // Created and started from a daemon thread, so the dispatcher thread it spawns is a daemon too.
        thread(isDaemon = true, name = "backend-stand-in-start") {
            val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            s.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
            s.createContext("/") { ex -> try { route(ex) } finally { ex.close() } }
            s.start()
            started = s
        }.join()
        return checkNotNull(started)
    }

    private fun route(ex: HttpExchange) {
        try {
            if (ex.requestURI.path == ENROLL_PATH && ex.requestMethod == "POST") enroll(ex)
            else reply(ex, 404, """{"error":"not_found"}""".toByteArray())
        } catch (e: Rejected) {
            lastRejection = e.message
            reply(ex, e.status, buildJsonObject { put("error", e.message) }.toString().toByteArray())
        } catch (e: Exception) {
            lastRejection = e.toString()
            reply(ex, 500, buildJsonObject { put("error", e.toString()) }.toString().toByteArray())
        }
    }

    private class Rejected(val status: Int, message: String) : Exception(message)

    private fun check(ok: Boolean, status: Int = 400, why: () -> String) {
        if (!ok) throw Rejected(status, why())
    }

    private fun enroll(ex: HttpExchange) {
        enrollRequests.incrementAndGet()
        val body = ex.requestBody.readBytes()
        if (failuresLeft.getAndUpdate { if (it > 0) it - 1 else 0 } > 0) {
            reply(ex, 503, """{"error":"unavailable"}""".toByteArray())
            return
        }
        val h = ex.requestHeaders
        val ts = h.getFirst("X-Timestamp") ?: throw Rejected(400, "missing X-Timestamp")
        val nonce = h.getFirst("X-Nonce") ?: throw Rejected(400, "missing X-Nonce")
        val signature = h.getFirst("X-Signature") ?: throw Rejected(400, "missing X-Signature")
        val appPubB64 = h.getFirst("X-App-Ecdh-Pub") ?: throw Rejected(400, "missing X-App-Ecdh-Pub")
        val tsSeconds = ts.toLongOrNull() ?: throw Rejected(400, "bad X-Timestamp")
        check(Math.abs(System.currentTimeMillis() / 1000 - tsSeconds) <= MAX_SKEW_S, 401) { "timestamp outside window" }
        check(seenNonces.add(nonce), 401) { "nonce replayed" }
        val appPub = decodePoint(Base64.getDecoder().decode(appPubB64))

        // Bootstrap envelope: key from our long-term private key and the app's ephemeral key.
        val envelope = Json.parseToJsonElement(body.decodeToString()).jsonObject
        check(envelope.str("kid") == BOOT_KID) { "envelope kid is not $BOOT_KID" }
        val aad = Base64.getDecoder().decode(envelope.str("aad") ?: throw Rejected(400, "envelope without aad"))
        check(aad.decodeToString() == "$BOOT_KID|$ENROLL_PATH|$ts") { "aad does not bind path and timestamp" }
        val appPubRaw = rawPoint(appPub)
        val bootKey = hkdf(ecdh(staticKey, appPub), sha256(appPubRaw + rawPoint(staticKey.public as ECPublicKey)), BOOT_INFO + BOOT_KID.toByteArray())
        val plain = try {
            open(bootKey, envelope, aad)
        } catch (e: Exception) {
            throw Rejected(400, "bootstrap envelope does not open: $e")
        }
        val req = Json.parseToJsonElement(plain.decodeToString()).jsonObject
        for (f in REQUIRED) check(req.containsKey(f)) { "missing field $f" }
        check(req.str("app_ecdh_pub") == appPubB64) { "app_ecdh_pub differs from X-App-Ecdh-Pub" }
        check(Base64.getDecoder().decode(req.str("attestation_challenge")).size >= 16) { "attestation challenge too short" }
        val code = req.str("activation_code")!!.replace("-", "") // the app may send the code as shown, in groups of four

        // CSR signed by the identity key; the attestation chain's leaf must carry the same key.
        val csr = JcaPKCS10CertificationRequest(
            PEMParser(StringReader(req.str("csr")!!)).use { it.readObject() as? PKCS10CertificationRequest }
                ?: throw Rejected(400, "csr is not a PEM certification request")
        )
        check(csr.isSignatureValid(JcaContentVerifierProviderBuilder().build(csr.subjectPublicKeyInfo))) { "csr signature invalid" }
        val identityKey = csr.publicKey
        val certFactory = CertificateFactory.getInstance("X.509")
        val chain = req["attestation_chain"]!!.jsonArray.map {
            certFactory.generateCertificate(Base64.getDecoder().decode(it.jsonPrimitive.content).inputStream()) as X509Certificate
        }
        check(chain.isNotEmpty()) { "empty attestation chain" }
        check(chain.first().publicKey.encoded.contentEquals(identityKey.encoded)) { "attestation leaf key differs from the csr key" }

        // Request signature: raw r||s over method|path|ts|nonce|hex(sha256(body)) with the identity key.
        val canonical = "POST|$ENROLL_PATH|$ts|$nonce|${hex(sha256(body))}"
        check(verifyRaw(identityKey, canonical.toByteArray(), Base64.getDecoder().decode(signature)), 401) { "request signature invalid" }

        // Certificate for the identity key, from our CA.
        val now = Instant.now()
        val notAfter = now.plus(365, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS)
        val leaf = issue(X500Name.getInstance(csr.subject.encoded), identityKey, now, notAfter)

        // Session: fresh server ECDH key, kid; salt = sha256(app eph pub || server pub), info = prefix || kid.
        val fresh = newEcKeyPair()
        val freshRaw = rawPoint(fresh.public as ECPublicKey)
        val kid = "sk-" + hex(ByteArray(8).also(random::nextBytes))
        val sessionKey = hkdf(ecdh(fresh, appPub), sha256(appPubRaw + freshRaw), SESSION_INFO + kid.toByteArray())
        val clientId = "c-" + UUID.randomUUID()
        sessions[clientId] = Session(kid, sessionKey, leaf, code)

        val record = codes[code]
        val activation = buildJsonObject {
            if (record == null) {
                put("status", "not_found")
            } else {
                put("status", record.status(now))
                record.boundSn?.let { put("bound_sn", it) }
                put("flash_limit", record.flashLimit)
                put("flash_used", record.flashUsed)
                put("restore_limit", record.restoreLimit)
                put("restore_used", record.restoreUsed)
            }
        }
        val answer = buildJsonObject {
            put("client_id", clientId)
            put("cert_chain", buildJsonArray { add(pem(leaf)); add(pem(caCert)) })
            put("not_after", notAfter.toString())
            put("server_ecdh_pub", b64(freshRaw))
            put("kid", kid)
            put("activation", activation)
            put("vehicle_catalog_version", catalogVersion)
            put("vehicle_catalog", JsonArray(catalog))
        }
        val replyTs = (System.currentTimeMillis() / 1000).toString()
        lastRejection = null
        // The code check does not refuse another SN: it answers with the bound SN and the app compares.
        reply(ex, 200, seal(bootKey, answer.toString().toByteArray(), "$BOOT_KID|$ENROLL_PATH|$replyTs"))
    }

    private fun reply(ex: HttpExchange, status: Int, body: ByteArray) {
        ex.responseHeaders.set("Content-Type", "application/json")
        ex.sendResponseHeaders(status, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    private fun JsonObject.str(name: String): String? = (this[name] as? JsonPrimitive)?.takeIf { it.isString }?.content

    // ── crypto ──

    private fun newEcKeyPair(): KeyPair =
        KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1"), random) }.generateKeyPair()

    private fun rawPoint(pub: ECPublicKey): ByteArray = byteArrayOf(4) + fixed32(pub.w.affineX) + fixed32(pub.w.affineY)

    private fun fixed32(v: BigInteger): ByteArray {
        val b = v.toByteArray().let { if (it.size > 32) it.copyOfRange(it.size - 32, it.size) else it }
        return ByteArray(32 - b.size) + b
    }

    private fun decodePoint(raw: ByteArray): ECPublicKey {
        check(raw.size == 65 && raw[0] == 4.toByte()) { "app ECDH key is not a 65-byte uncompressed point" }
        val params = (staticKey.public as ECPublicKey).params
        val point = ECPoint(BigInteger(1, raw.copyOfRange(1, 33)), BigInteger(1, raw.copyOfRange(33, 65)))
        return try {
            KeyFactory.getInstance("EC").generatePublic(ECPublicKeySpec(point, params)) as ECPublicKey
        } catch (e: Exception) {
            throw Rejected(400, "app ECDH key is not on P-256")
        }
    }

    private fun ecdh(own: KeyPair, peer: PublicKey): ByteArray =
        KeyAgreement.getInstance("ECDH").run { init(own.private); doPhase(peer, true); generateSecret() }

    /** RFC 5869 HKDF-SHA256, 32 bytes out. */
    private fun hkdf(ikm: ByteArray, salt: ByteArray, info: ByteArray): ByteArray {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(salt.takeIf { it.isNotEmpty() } ?: ByteArray(32), "HmacSHA256"))
        val prk = mac.doFinal(ikm)
        mac.init(SecretKeySpec(prk, "HmacSHA256"))
        return mac.doFinal(info + byteArrayOf(1)).copyOf(32)
    }

    private fun open(key: ByteArray, env: JsonObject, aad: ByteArray): ByteArray {
        val d = Base64.getDecoder()
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, d.decode(env.str("iv"))))
        cipher.updateAAD(aad)
        return cipher.doFinal(d.decode(env.str("ct")) + d.decode(env.str("tag")))
    }

    /** Envelope JSON {enc, iv, ct, tag, kid, aad}, ciphertext and tag split as the app's EncryptedEnvelope has them. */
    private fun seal(key: ByteArray, plain: ByteArray, aad: String): ByteArray {
        val iv = ByteArray(12).also(random::nextBytes)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
        cipher.updateAAD(aad.toByteArray())
        val out = cipher.doFinal(plain)
        return buildJsonObject {
            put("enc", "aesgcm")
            put("iv", b64(iv))
            put("ct", b64(out.copyOfRange(0, out.size - 16)))
            put("tag", b64(out.copyOfRange(out.size - 16, out.size)))
            put("kid", BOOT_KID)
            put("aad", b64(aad.toByteArray()))
        }.toString().toByteArray()
    }

    private fun verifyRaw(key: PublicKey, data: ByteArray, rs: ByteArray): Boolean = runCatching {
        require(rs.size == 64)
        Signature.getInstance("SHA256withECDSA").run { initVerify(key); update(data); verify(derSignature(rs)) }
    }.getOrDefault(false)

    /** 64-byte r||s -> DER SEQUENCE { INTEGER r, INTEGER s }. */
    private fun derSignature(rs: ByteArray): ByteArray {
        fun int(b: ByteArray): ByteArray = BigInteger(1, b).toByteArray().let { byteArrayOf(2, it.size.toByte()) + it }
        val body = int(rs.copyOfRange(0, 32)) + int(rs.copyOfRange(32, 64))
        return byteArrayOf(0x30, body.size.toByte()) + body
    }

    private fun selfSignedCa(): X509Certificate {
        val name = X500Name("CN=Backend Stand-in Device CA,O=IoT-BLE")
        val now = Instant.now()
        val builder = JcaX509v3CertificateBuilder(name, BigInteger(64, random), Date.from(now.minus(1, ChronoUnit.DAYS)),
            Date.from(now.plus(3650, ChronoUnit.DAYS)), name, caKey.public)
            .addExtension(Extension.basicConstraints, true, BasicConstraints(true))
            .addExtension(Extension.keyUsage, true, KeyUsage(KeyUsage.keyCertSign or KeyUsage.cRLSign))
        return JcaX509CertificateConverter().getCertificate(builder.build(JcaContentSignerBuilder("SHA256withECDSA").build(caKey.private)))
    }

    private fun issue(subject: X500Name, key: PublicKey, from: Instant, to: Instant): X509Certificate {
        val builder = JcaX509v3CertificateBuilder(X500Name.getInstance(caCert.subjectX500Principal.encoded), BigInteger(64, random),
            Date.from(from.minus(1, ChronoUnit.MINUTES)), Date.from(to), subject, key)
            .addExtension(Extension.basicConstraints, true, BasicConstraints(false))
            .addExtension(Extension.keyUsage, true, KeyUsage(KeyUsage.digitalSignature))
        val cert = JcaX509CertificateConverter().getCertificate(builder.build(JcaContentSignerBuilder("SHA256withECDSA").build(caKey.private)))
        cert.verify(caCert.publicKey)
        return cert
    }

    private fun pem(cert: X509Certificate): String =
        StringWriter().also { w -> JcaPEMWriter(w).use { it.writeObject(cert) } }.toString().trim()

    companion object {
        const val ENROLL_PATH = "/v1/enroll"
        private const val BOOT_KID = "enroll-boot"
        private const val MAX_SKEW_S = 300L
        private val BOOT_INFO = "iot-ble/v1 enroll-bootstrap\u0000".toByteArray()
        private val SESSION_INFO = "iot-ble/v1 session-key\u0000".toByteArray()
        private val REQUIRED = listOf("activation_code", "csr", "attestation_chain", "attestation_challenge", "app_ecdh_pub", "idem", "install_id")

        const val OK_CODE = "ABCD2345EFGH6789"
        const val USED_CODE = "USED2345ABCD6789"
        const val EXPIRED_CODE = "EXPD2345ABCD6789"
        const val REVOKED_CODE = "RVKD2345ABCD6789"
        const val BOUND_CODE = "BNDD2345ABCD6789"
        const val BOUND_SN = "EV000000000042"

        private fun b64(b: ByteArray): String = Base64.getEncoder().encodeToString(b)
        private fun sha256(b: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(b)
        private fun hex(b: ByteArray): String = b.joinToString("") { "%02x".format(it) }

        @Volatile private var shared: BackendStandIn? = null

        /** The one running stand-in of this class loader (started on first use), shared by tests and the start class. */
        @JvmStatic
        fun shared(): BackendStandIn = shared ?: synchronized(this) { shared ?: BackendStandIn().also { shared = it } }
    }
}
