// Stand-in for the backend's signed API after enrollment (firmware list, dispatch tickets, firmware download,
// reports, BLE password, device profile, battery maintenance), served on BackendStandIn's loopback server.
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.time.Duration
import java.time.Instant
import java.util.Base64
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.CRC32
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The backend's business API as the enrolled app calls it. Every request is authenticated against
 * what [BackendStandIn] enrollment left for the client id: timestamp window, nonce replay, the raw
 * r||s ECDSA signature over `METHOD|path|ts|nonce|hex(sha256(body))` with the key of the client's
 * certificate, and a body sealed under the session key (`kid|path|ts` as AAD). Refusals are
 * `{code, message, request_id}` bodies; the codes of a refused identity (unknown_client, unknown_kid,
 * bad_signature, cert_expired, session_expired) are the ones the app's ChannelInterceptor turns into
 * SECURE_CHANNEL_REJECTED. State (code quotas, tickets, reports, grants, profiles, plans) is kept here
 * and in [BackendStandIn.codes], and every answer is computed from it.
 */
class SignedApiStandIn private constructor(val backend: BackendStandIn) {

    /** One firmware image the stand-in generated and signs with [firmwareKey]. */
    class Firmware(
        val id: String, val version: String, val versionDisplay: String, val name: String, val description: String,
        val kind: String, val fwType: String, val model: String, val hwRev: String,
        val boardTarget: Int, val iapLength: Int, val transMode: Int, val image: ByteArray,
    ) {
        val verifyCode: Long = CRC32().apply { update(image) }.value
    }

    /** A dispatch ticket: one flash or restore of [firmware] on [sn] by [clientId], paid from [code]. */
    class Ticket(val id: String, val clientId: String, val sn: String, val code: String, val firmware: Firmware, val expiresAt: Instant) {
        @Volatile var downloads = 0
        @Volatile var report: Report? = null
    }

    class Report(val ticket: String, val status: String, val stage: String, val detail: String?, val refunded: Boolean)

    /** A BLE password issued for a vehicle. */
    class Grant(val sn: String, val clientId: String, val sessionId: String, val passwordId: String, val password: String)

    class Plan(val id: String, val sn: String, val operation: String, val params: JsonObject, val expiresAt: Instant)

    /** How the next firmware download is spoiled (test switch), or null. */
    enum class Corruption { PAYLOAD, SIGNATURE }

    private val random = SecureRandom()
    private val json = Json { ignoreUnknownKeys = true }

    /** The stand-in's own firmware signing key (Ed25519). */
    private val firmwareKey = Ed25519PrivateKeyParameters(random)

    /** Raw 32-byte public half of [firmwareKey]: the app's `SignatureVerifier.firmwarePublicKey`. */
    val firmwarePublicKey: ByteArray = firmwareKey.generatePublicKey().encoded

    /** Vehicle SN -> the firmware offered to it (built on first request; tests may replace it). */
    val catalogs = ConcurrentHashMap<String, List<Firmware>>()
    val tickets = ConcurrentHashMap<String, Ticket>()
    @Volatile var ticketTtl: Duration = Duration.ofMinutes(10)
    val reports = CopyOnWriteArrayList<Report>()
    val grants = ConcurrentHashMap<String, Grant>()
    val latestGrant = ConcurrentHashMap<String, Grant>()
    val authReports = CopyOnWriteArrayList<JsonObject>()

    /** "model|hw_rev" -> device profile body. */
    val profiles = ConcurrentHashMap<String, JsonObject>()
    val profileNotModified = AtomicInteger(0)

    /** Activation codes whose licence includes battery maintenance. */
    val maintenanceCodes: MutableSet<String> = ConcurrentHashMap.newKeySet<String>().apply { add(MAINT_CODE) }
    /** Battery-maintenance profile requests answered: vehicle SN -> whether maintenance was allowed. */
    val bfgProfileGrants = CopyOnWriteArrayList<Pair<String, Boolean>>()
    val plans = ConcurrentHashMap<String, Plan>()
    val bfgReports = CopyOnWriteArrayList<JsonObject>()

    @Volatile var corruptNext: Corruption? = null

    /** Requests handled (any outcome) and the last refusal's error code. */
    val requests = AtomicInteger(0)
    @Volatile var lastError: String? = null

    private val seenNonces = ConcurrentHashMap.newKeySet<String>()
    private val requestIds = AtomicInteger(0)

    init {
        // The test codes of this API, next to BackendStandIn's own (whose counts other tests check).
        val later = Instant.now().plus(Duration.ofDays(180))
        backend.codes.putIfAbsent(API_CODE, BackendStandIn.Code(10, 1, 5, 0, later))
        backend.codes.putIfAbsent(SPENT_CODE, BackendStandIn.Code(2, 1, 1, 1, later)) // one flash left, no restore
        backend.codes.putIfAbsent(MAINT_CODE, BackendStandIn.Code(1, 0, 1, 0, later))
        putProfile(MODEL, HW_REV, defaultProfile(247))
        val server = serverOf(backend)
        for (prefix in listOf("/v1/vehicles/", "/v1/dispatch/", "/v1/device-profile", "/v1/bfg/", "/v1/ping")) {
            server.createContext(prefix) { ex -> try { handle(ex) } finally { ex.close() } }
        }
    }

    // ── state helpers for tests ──

    fun catalogFor(sn: String): List<Firmware> = catalogs.getOrPut(sn) {
        listOf(
            firmware("fw-$sn-flash", "2.4.0", "V2.4.0", "标准固件", "性能与续航优化", "flash"),
            firmware("fw-$sn-restore", "1.0.3", "V1.0.3", "出厂固件", "还原为出厂版本", "restore"),
            // A kind the app does not know: the app drops it from its list.
            firmware("fw-$sn-beta", "3.0.0-b1", "V3.0.0 测试版", "测试固件", "内部测试", "beta"),
        )
    }

    fun firmware(id: String, version: String, display: String, name: String, description: String, kind: String): Firmware {
        val body = ByteArray(4096 + random.nextInt(1024)).also(random::nextBytes)
        val header = "FW|$MODEL|$version|".toByteArray()
        return Firmware(id, version, display, name, description, kind, "main", MODEL, HW_REV, 0x21, 128, 1, header + body)
    }

    /** Stores a device profile; its ETag is derived from the content. */
    fun putProfile(model: String, hwRev: String, profile: JsonObject) {
        profiles["$model|$hwRev"] = profile
    }

    fun etagOf(profile: JsonObject): String = "\"" + hex(sha256(profile.toString().toByteArray())).take(24) + "\""

    fun defaultProfile(mtu: Int): JsonObject = buildJsonObject {
        putJsonArray("gatt_families") {
            add(buildJsonObject {
                put("family", "fff0")
                put("service_uuid", "0000fff0-0000-1000-8000-00805f9b34fb")
                put("write_uuid", "0000fff2-0000-1000-8000-00805f9b34fb")
                put("notify_uuid", "0000fff1-0000-1000-8000-00805f9b34fb")
                put("write_type", 1)
            })
        }
        put("mtu", mtu)
        putJsonObject("protocol") {
            put("gen", "gen2")
            put("fw_data_b64", b64(ByteArray(16) { it.toByte() }))
            put("bt_id", 0x1A)
            put("sync2", 0xA5)
        }
        putJsonArray("comm_boards") { add(0x1A); add(0x1B) }
    }

    fun remaining(code: String): Pair<Int, Int> {
        val c = backend.codes.getValue(code)
        return (c.flashLimit - c.flashUsed) to (c.restoreLimit - c.restoreUsed)
    }

    // ── request handling ──

    private class Refused(val status: Int, val code: String, message: String) : Exception(message)

    private fun refuse(status: Int, code: String, message: String): Nothing = throw Refused(status, code, message)

    /** What authentication established for one request. */
    private class Call(val ex: HttpExchange, val path: String, val clientId: String, val session: BackendStandIn.Session, val body: JsonObject?) {
        val query: Map<String, String> = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

        fun str(name: String): String? = (body?.get(name) as? JsonPrimitive)?.takeIf { it.isString }?.content
    }

    private fun handle(ex: HttpExchange) {
        requests.incrementAndGet()
        try {
            val raw = ex.requestBody.readBytes()
            val path = ex.requestURI.rawPath
            if (path == "/v1/ping") {
                // Warm-up: any response counts; no identity needed.
                reply(ex, 200, buildJsonObject { put("ok", true) })
                return
            }
            val call = authenticate(ex, path, raw)
            route(call)
            lastError = null
        } catch (e: Refused) {
            lastError = e.code
            val body = buildJsonObject {
                put("code", e.code)
                put("message", e.message)
                put("request_id", "req-" + requestIds.incrementAndGet())
            }
            reply(ex, e.status, body)
        } catch (e: Exception) {
            lastError = "internal: $e"
            reply(ex, 500, buildJsonObject { put("code", "internal"); put("message", e.toString()); put("request_id", "req-" + requestIds.incrementAndGet()) })
        }
    }

    private fun authenticate(ex: HttpExchange, path: String, raw: ByteArray): Call {
        val h = ex.requestHeaders
        val clientId = h.getFirst("X-Client-Id") ?: refuse(401, "unknown_client", "missing X-Client-Id")
        val session = backend.sessions[clientId] ?: refuse(401, "unknown_client", "client $clientId is not enrolled")
        if (session.certificate.notAfter.before(Date())) refuse(401, "cert_expired", "client certificate expired")
        val ts = h.getFirst("X-Timestamp") ?: refuse(400, "bad_request", "missing X-Timestamp")
        val nonce = h.getFirst("X-Nonce") ?: refuse(400, "bad_request", "missing X-Nonce")
        val sig = h.getFirst("X-Signature") ?: refuse(401, "bad_signature", "missing X-Signature")
        val tsSeconds = ts.toLongOrNull() ?: refuse(400, "bad_request", "bad X-Timestamp")
        if (Math.abs(System.currentTimeMillis() / 1000 - tsSeconds) > MAX_SKEW_S) refuse(401, "stale_request", "timestamp outside window")
        if (!seenNonces.add(nonce)) refuse(401, "replayed_request", "nonce replayed")
        val canonical = "${ex.requestMethod.uppercase()}|$path|$ts|$nonce|${hex(sha256(raw))}"
        val sigBytes = runCatching { Base64.getDecoder().decode(sig) }.getOrNull()
        if (sigBytes == null || !verifyRaw(session.certificate.publicKey, canonical.toByteArray(), sigBytes)) {
            refuse(401, "bad_signature", "request signature does not verify with the enrolled device key")
        }
        val body = if (raw.isEmpty()) null else openEnvelope(raw, session, path, ts)
        return Call(ex, path, clientId, session, body)
    }

    /** Opens the sealed body: envelope kid must be the client's session kid and the AAD `kid|path|ts`. */
    private fun openEnvelope(raw: ByteArray, session: BackendStandIn.Session, path: String, ts: String): JsonObject {
        val env = runCatching { Json.parseToJsonElement(raw.decodeToString()).jsonObject }.getOrNull()
            ?: refuse(400, "bad_envelope", "body is not a sealed envelope")
        fun field(n: String) = (env[n] as? JsonPrimitive)?.content ?: refuse(400, "bad_envelope", "envelope without $n")
        val kid = field("kid")
        if (kid != session.kid) refuse(401, "unknown_kid", "envelope kid $kid is not the client's session")
        val d = Base64.getDecoder()
        val aad = d.decode(field("aad"))
        if (aad.decodeToString() != "$kid|$path|$ts") refuse(400, "bad_envelope", "envelope AAD does not bind kid, path and timestamp")
        val plain = try {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(session.key, "AES"), GCMParameterSpec(128, d.decode(field("iv"))))
            cipher.updateAAD(aad)
            cipher.doFinal(d.decode(field("ct")) + d.decode(field("tag")))
        } catch (e: Exception) {
            // Right kid, but the key the phone sealed with is not the session key held here: the phone
            // must enroll again (a code ChannelInterceptor turns into SECURE_CHANNEL_REJECTED).
            refuse(401, "session_expired", "envelope does not open under the session key of ${session.kid}")
        }
        return runCatching { Json.parseToJsonElement(plain.decodeToString()).jsonObject }.getOrNull()
            ?: refuse(400, "bad_request", "sealed body is not a JSON object")
    }

    private fun route(c: Call) {
        val m = c.ex.requestMethod.uppercase()
        val p = c.path.trimEnd('/').split('/').drop(1) // ["v1", ...]
        when {
            m == "POST" && p.size == 4 && p[1] == "vehicles" && p[3] == "firmwares" -> firmwareList(c, p[2])
            m == "POST" && p.size == 4 && p[1] == "vehicles" && p[3] == "dispatch" -> dispatch(c, p[2])
            m == "GET" && p.size == 4 && p[1] == "dispatch" && p[3] == "firmware" -> download(c, p[2])
            m == "POST" && p.size == 4 && p[1] == "dispatch" && p[3] == "report" -> report(c, p[2])
            m == "GET" && p.size == 4 && p[1] == "vehicles" && p[3] == "ble-password" -> blePassword(c, p[2])
            m == "POST" && p.size == 4 && p[1] == "vehicles" && p[3] == "ble-auth-report" -> bleAuthReport(c, p[2])
            m == "GET" && p.size == 2 && p[1] == "device-profile" -> deviceProfile(c)
            m == "POST" && p.size == 5 && p[1] == "vehicles" && p[3] == "bfg" && p[4] == "profile" -> bfgProfile(c, p[2])
            m == "POST" && p.size == 7 && p[1] == "vehicles" && p[3] == "bfg" && p[4] == "operations" && p[6] == "plan" -> bfgPlan(c, p[2], p[5])
            m == "POST" && p.size == 5 && p[1] == "bfg" && p[2] == "plans" && p[4] == "report" -> bfgReport(c, p[3])
            else -> refuse(404, "not_found", "$m ${c.path}")
        }
    }

    /** The request's activation code, checked: enrolled with it, usable, not bound to another vehicle. */
    private fun checkedCode(c: Call, sn: String, code: String?): BackendStandIn.Code {
        if (code.isNullOrBlank()) refuse(400, "bad_request", "activation_code missing")
        if (code != c.session.activationCode) refuse(403, "code_mismatch", "client was enrolled with another activation code")
        val record = backend.codes[code] ?: refuse(404, "code_not_found", "unknown activation code")
        when (val status = record.status(Instant.now())) {
            "ok" -> {}
            else -> refuse(403, "code_$status", "activation code is $status")
        }
        if (record.boundSn != null && record.boundSn != sn) refuse(403, "code_bound_elsewhere", "code is bound to ${record.boundSn}")
        return record
    }

    private fun firmwareList(c: Call, sn: String) {
        val code = c.str("activation_code")?.replace("-", "")
        val record = checkedCode(c, sn, code)
        val answer = buildJsonObject {
            putJsonArray("firmwares") { catalogFor(sn).forEach { add(itemJson(it)) } }
            put("flash_remaining", record.flashLimit - record.flashUsed)
            put("restore_remaining", record.restoreLimit - record.restoreUsed)
        }
        reply(c.ex, 200, answer)
    }

    private fun itemJson(f: Firmware) = buildJsonObject {
        put("id", f.id); put("version", f.version); put("version_display", f.versionDisplay)
        put("name", f.name); put("description", f.description); put("kind", f.kind); put("fw_type", f.fwType)
        put("size", f.image.size); put("hw_rev", f.hwRev); put("board_target", f.boardTarget)
        put("iap_length", f.iapLength); put("trans_mode", f.transMode); put("verify_code", f.verifyCode)
    }

    private fun dispatch(c: Call, sn: String) {
        val code = c.str("activation_code")?.replace("-", "")
        checkedCode(c, sn, code)
        val fw = catalogFor(sn).firstOrNull { it.id == c.str("firmware_id") } ?: refuse(404, "firmware_not_found", "no such firmware for $sn")
        val kind = c.str("kind")?.takeIf { it.isNotEmpty() } ?: fw.kind
        if (kind != fw.kind) refuse(400, "kind_mismatch", "firmware ${fw.id} is ${fw.kind}, not $kind")
        if (kind != "flash" && kind != "restore") refuse(403, "kind_not_allowed", "kind $kind is not dispatched")
        val mask = (c.body?.get("detect_mask") as? JsonPrimitive)?.longOrNull ?: 0L
        if (mask != 0L) refuse(403, "environment_blocked", "client reports an unsafe environment (mask $mask)")
        // One use of the code's quota for this kind, taken atomically; the code becomes bound to the vehicle.
        var exhausted = false
        backend.codes.computeIfPresent(code!!) { _, r ->
            val left = if (kind == "flash") r.flashLimit - r.flashUsed else r.restoreLimit - r.restoreUsed
            if (left <= 0) { exhausted = true; r } else if (kind == "flash") r.copy(flashUsed = r.flashUsed + 1, boundSn = sn)
            else r.copy(restoreUsed = r.restoreUsed + 1, boundSn = sn)
        }
        if (exhausted) refuse(409, "quota_exhausted", "no $kind left on this activation code")
        val ticket = Ticket("tk-" + hex(ByteArray(12).also(random::nextBytes)), c.clientId, sn, code, fw, Instant.now().plus(ticketTtl))
        tickets[ticket.id] = ticket
        reply(c.ex, 200, buildJsonObject {
            put("ticket", ticket.id); put("firmware_version", fw.version); put("size", fw.image.size)
            put("expires_at", ticket.expiresAt.toString()); put("profile_ver", 1)
        })
    }

    private fun ownTicket(c: Call, id: String): Ticket {
        val t = tickets[id] ?: refuse(404, "ticket_not_found", "unknown ticket")
        if (t.clientId != c.clientId) refuse(403, "ticket_not_yours", "ticket was issued to another client")
        return t
    }

    private fun download(c: Call, id: String) {
        val t = ownTicket(c, id)
        if (!Instant.now().isBefore(t.expiresAt)) refuse(410, "ticket_expired", "ticket expired at ${t.expiresAt}")
        if (t.report != null) refuse(409, "ticket_closed", "ticket already reported")
        t.downloads++
        val fw = t.firmware
        val digest = sha256(fw.image)
        val signed = "${fw.model}|${fw.version}|".toByteArray() + digest
        val spoil = corruptNext.also { corruptNext = null }
        val signer = Ed25519Signer().apply { init(true, if (spoil == Corruption.SIGNATURE) Ed25519PrivateKeyParameters(random) else firmwareKey) }
        signer.update(signed, 0, signed.size)
        val sig = signer.generateSignature()
        val payload = fw.image.copyOf().also { if (spoil == Corruption.PAYLOAD) it[it.size / 2] = (it[it.size / 2].toInt() xor 0x40).toByte() }
        reply(c.ex, 200, buildJsonObject {
            put("version", fw.version); put("version_display", fw.versionDisplay); put("size", fw.image.size)
            put("sha256", hex(digest)); put("sig", b64(sig)); put("target_model", fw.model); put("hw_rev", fw.hwRev)
            put("payload_b64", b64(payload)); put("fw_type", fw.fwType); put("board_target", fw.boardTarget)
            put("iap_length", fw.iapLength); put("trans_mode", fw.transMode); put("verify_code", fw.verifyCode)
        })
    }

    private fun report(c: Call, id: String) {
        val t = ownTicket(c, id)
        val status = c.str("status") ?: refuse(400, "bad_request", "status missing")
        if (status !in setOf("success", "failed", "aborted")) refuse(400, "bad_status", "unknown status $status")
        val stage = c.str("stage") ?: refuse(400, "bad_request", "stage missing")
        synchronized(t) {
            if (t.report != null) refuse(409, "already_reported", "ticket ${t.id} was already reported")
            // Nothing was written to the vehicle before the flash stage: the use goes back to the code.
            val refund = status != "success" && stage in setOf("dispatch", "download", "verify")
            if (refund) backend.codes.computeIfPresent(t.code) { _, r ->
                if (t.firmware.kind == "flash") r.copy(flashUsed = r.flashUsed - 1) else r.copy(restoreUsed = r.restoreUsed - 1)
            }
            t.report = Report(t.id, status, stage, c.str("detail"), refund).also { reports += it }
        }
        reply(c.ex, 200, buildJsonObject { put("ok", true); put("ticket", t.id); put("status", status) })
    }

    private fun blePassword(c: Call, sn: String) {
        c.query["activation_code"]?.replace("-", "")?.let { checkedCode(c, sn, it) }
        val g = issueGrant(sn, c.clientId)
        reply(c.ex, 200, buildJsonObject { put("session_id", g.sessionId); put("password_id", g.passwordId); put("password", g.password) })
    }

    /** A new BLE password for vehicle [sn]; the vehicle stand-in accepts the latest one issued for its SN. */
    fun issueGrant(sn: String, clientId: String): Grant {
        val g = Grant(sn, clientId, "bs-" + hex(ByteArray(8).also(random::nextBytes)), "pw-" + hex(ByteArray(6).also(random::nextBytes)),
            hex(ByteArray(8).also(random::nextBytes)))
        grants[g.sessionId] = g
        latestGrant[sn] = g
        return g
    }

    private fun bleAuthReport(c: Call, sn: String) {
        val body = c.body ?: refuse(400, "bad_request", "empty report")
        val g = grants[c.str("session_id")] ?: refuse(404, "unknown_session", "no BLE password session ${c.str("session_id")}")
        if (g.sn != sn || g.clientId != c.clientId) refuse(403, "session_not_yours", "session belongs to another vehicle or client")
        if (c.str("phase") == null || c.str("result") == null) refuse(400, "bad_request", "phase and result are required")
        // confirm_bind with the session's code binds that code to this vehicle for good.
        if ((body["confirm_bind"] as? JsonPrimitive)?.booleanOrNull == true) {
            val code = c.str("activation_code")?.replace("-", "")
            checkedCode(c, sn, code)
            backend.codes.computeIfPresent(code!!) { _, r -> r.copy(boundSn = sn) }
        }
        authReports += body
        reply(c.ex, 200, buildJsonObject { put("ok", true); put("session_id", g.sessionId); put("phase", c.str("phase")) })
    }

    private fun deviceProfile(c: Call) {
        val model = c.query["model"]; val hw = c.query["hw_rev"]
        // Without a model (before connecting, the app knows none) the default model's profile answers.
        val profile = profiles[if (model == null) "$MODEL|$HW_REV" else "$model|$hw"] ?: refuse(404, "profile_not_found", "no device profile for $model/$hw")
        val etag = etagOf(profile)
        c.ex.responseHeaders.set("ETag", etag)
        if (c.ex.requestHeaders.getFirst("If-None-Match") == etag) {
            profileNotModified.incrementAndGet()
            c.ex.sendResponseHeaders(304, -1)
            return
        }
        reply(c.ex, 200, profile)
    }

    private fun bfgProfile(c: Call, sn: String) {
        val code = c.str("activation_code")?.replace("-", "")
        checkedCode(c, sn, code)
        val allowed = code in maintenanceCodes
        bfgProfileGrants += sn to allowed
        reply(c.ex, 200, buildJsonObject {
            put("allowed", allowed)
            putJsonObject("profile") {
                // Without the licence only the required skeleton, no tiers, platforms or operations.
                // The gauge board (0x10) answers a read of its registers from 0 (cmd 0x01).
                put("board", if (allowed) 0x10 else 0)
                putJsonObject("read") { put("cmd", if (allowed) 0x01 else 0); put("reg", 0); put("len", if (allowed) 0x80 else 0) }
                if (allowed) {
                    putJsonArray("tiers") { add(buildJsonObject { put("code", 1); putJsonObject("rated_mah_by_platform") { put("48", 20000); put("60", 24000) }; put("charge_cutoff_ma", 300) }) }
                    putJsonArray("platforms") {
                        add(buildJsonObject { put("code", 48); put("volts", 48); put("full_charge_cv", 5460); put("empty_cv", 4200) })
                        add(buildJsonObject { put("code", 60); put("volts", 60); put("full_charge_cv", 6830); put("empty_cv", 5250) })
                    }
                    putJsonArray("operations") { BFG_OPERATIONS.forEach { add(it) } }
                    put("warning", "维护期间请勿断开车辆电源")
                }
            }
        })
    }

    private fun bfgPlan(c: Call, sn: String, operation: String) {
        val code = c.session.activationCode
        checkedCode(c, sn, code)
        if (code !in maintenanceCodes) refuse(403, "maintenance_not_licensed", "code has no maintenance licence")
        if (operation !in BFG_OPERATIONS) refuse(400, "unknown_operation", "operation $operation")
        val plan = Plan("pl-" + hex(ByteArray(8).also(random::nextBytes)), sn, operation, c.body ?: JsonObject(emptyMap()), Instant.now().plusSeconds(120))
        plans[plan.id] = plan
        reply(c.ex, 200, buildJsonObject {
            put("plan_id", plan.id); put("operation", operation); put("title", BFG_TITLES.getValue(operation))
            putJsonArray("impact") { BFG_IMPACT.getValue(operation).forEach { add(it) } }; put("expires_at", plan.expiresAt.toString())
        })
    }

    private fun bfgReport(c: Call, planId: String) {
        val plan = plans[planId] ?: refuse(404, "plan_not_found", "unknown plan")
        val body = c.body ?: refuse(400, "bad_request", "empty report")
        if (c.str("result") == null || (body["verified"] as? JsonPrimitive)?.booleanOrNull == null || c.str("before_sha256") == null) {
            refuse(400, "bad_request", "result, verified and before_sha256 are required")
        }
        bfgReports += buildJsonObject { put("plan_id", plan.id); put("report", body) }
        reply(c.ex, 200, buildJsonObject { put("ok", true) })
    }

    private fun reply(ex: HttpExchange, status: Int, body: JsonElement) {
        val bytes = body.toString().toByteArray()
        ex.responseHeaders.set("Content-Type", "application/json")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun verifyRaw(key: PublicKey, data: ByteArray, rs: ByteArray): Boolean = runCatching {
        Signature.getInstance("SHA256withECDSAinP1363Format", "SunEC").run { initVerify(key); update(data); verify(rs) }
    }.getOrDefault(false)

    companion object {
        private const val MAX_SKEW_S = 300L

        /** Codes of this API's tests (16 characters, the app's alphabet). */
        const val API_CODE = "SGND2345ABCD6789"
        const val SPENT_CODE = "SPNT2345ABCD6789"
        const val MAINT_CODE = "MNTC2345ABCD6789"
        const val MODEL = "EVM1"
        const val HW_REV = "B2"
        val BFG_OPERATIONS = listOf("new_battery_reset")
        private val BFG_TITLES = mapOf("new_battery_reset" to "新电池重置")
        private val BFG_IMPACT = mapOf("new_battery_reset" to listOf("电池型号、额定容量与电压平台改为所选型号", "清除校准标记，计量板将重新学习满充容量"))

        private fun b64(b: ByteArray): String = Base64.getEncoder().encodeToString(b)
        private fun sha256(b: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(b)
        private fun hex(b: ByteArray): String = b.joinToString("") { "%02x".format(it) }

        /** BackendStandIn's HTTP server, to add this API's contexts next to /v1/enroll. */
        private fun serverOf(backend: BackendStandIn): HttpServer = backend.server

        private val installed = ConcurrentHashMap<BackendStandIn, SignedApiStandIn>()

        /** Adds the API to [backend] once and returns it. The app's firmware key must be set from [firmwarePublicKey]. */
        @JvmStatic
        fun install(backend: BackendStandIn): SignedApiStandIn = installed.computeIfAbsent(backend) { SignedApiStandIn(it) }
    }
}
