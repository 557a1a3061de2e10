/*
 * Handles device enrollment and its HTTP helpers. A 32-byte challenge is read from, or created
 * into, the attestation store's prefs under a mutex, then passed with the enroll code to
 * EnrollParams.complete on the IO dispatcher. parseCertificateChain turns a PEM chain into a set
 * of Base64 public-key hashes. executeWithRetry runs a request up to three times, waiting
 * according to retryDelaysMs, and turns the last failure into a user-facing message.
 */
package app.network.dto

import app.diagnostics.Base64Utils
import app.diagnostics.LogHub
import device.cert.AttestedCertStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.ByteArrayInputStream
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

/**
 * 注册客户端。
 */
class EnrollClient(
    val attestation: AttestedCertStore,
    val sessionStore: SessionStore,
    val config: EnrollConfig,
    val httpClient: OkHttpClient
) {

    val json = Json { ignoreUnknownKeys = true }

    /**
     * One X.509 factory is shared by every parseCertificateChain call on this instance.
     */
    val certFactory: CertificateFactory = CertificateFactory.getInstance("X.509")
    /**
     * The lock belongs to this instance, so it orders challenge creation only among callers of
     * this EnrollClient.
     */
    val mutex = Mutex()

    /** 取得 challenge 后在 IO 线程上完成注册。 */
    suspend fun enroll(enrollCode: String, params: EnrollParams): Any? {
        // The challenge is fetched before switching dispatchers, so any mutex wait happens on the
        // caller's context and only complete runs on IO.
        val challenge = loadOrCreateChallenge()
        return withContext(Dispatchers.IO) {
            params.complete(enrollCode, challenge)
        }
    }

    suspend fun loadOrCreateChallenge(): ByteArray = mutex.withLock {
        // 持锁读取或生成：并发调用共用同一份已落盘的 challenge
        attestation.store.prefs.getString("attestation_challenge", null)
            ?.let { Base64Utils.decode(it) }
            ?: ByteArray(32).also { challenge ->
                SecureRandom().nextBytes(challenge)
                // The challenge is stored as Base64 so later calls decode the same 32 bytes
                // instead of generating a new challenge.
                attestation.store.prefs.edit()
                    .putString("attestation_challenge", Base64Utils.encode(challenge))
                    .apply()
            }
        }

    /** 从证书链 PEM 字符串计算各证书公钥的 SHA-256（Base64）集合。 */
    fun parseCertificateChain(pem: String): Set<String> {
        ByteArrayInputStream(pem.toByteArray()).use { stream ->
            val certs = certFactory.generateCertificates(stream)
                .filterIsInstance<X509Certificate>()
            // 多于一张时只取终端证书以外的全部证书（中间证书 + 根证书）
            val intermediateAndRoot = if (certs.size > 1) certs.drop(1) else certs
            // Each certificate's encoded public key is hashed, not the whole certificate. toSet
            // merges certificates that share a key, and a chain with one certificate yields that
            // certificate's own hash.
            return intermediateAndRoot.map { Base64Utils.encode(Base64Utils.sha256(it.publicKey.encoded)) }.toSet()
        }
    }

    /**
     * 最多尝试 3 次；仅可重试的 HTTP 状态码与 IO 异常按 [retryDelaysMs] 等待后重试，
     * 最终失败时转换为面向用户的提示。
     */
    suspend fun executeWithRetry(request: Request, label: String): ByteArray {
        // Holds the error from the latest attempt, which chooses the final message after the loop.
        var lastError: Exception? = null
        for (attempt in 0 until 3) {
            val call = httpClient.newCall(request)
            // The 16-second limit covers each whole call, including reading the body.
            call.timeout().timeout(16_000L, TimeUnit.MILLISECONDS)
            val result = runCatching {
                call.execute().use { response ->
                    if (!response.isSuccessful) {
                        val statusCode = response.code
                        // A non-2xx response becomes a FirmwareException so its status code drives
                        // the retry decision below.
                        throw FirmwareException(statusCode, "", "$label HTTP $statusCode", 0L)
                    }
                    // A missing body comes back as an empty array, not as a failure.
                    response.body?.bytes() ?: ByteArray(0)
                }
            }
            if (result.isSuccess) return result.getOrThrow()
            val error = result.exceptionOrNull()
            // runCatching also catches Errors; these are rethrown at once and never retried.
            if (error !is Exception) throw error ?: IllegalStateException("$label 未知失败")
            lastError = error
            // HTTP failures are retried only for the listed statuses. Other exceptions are retried
            // only if they are IOExceptions, which includes timeouts, DNS failures and connect
            // failures.
            val retryable = if (error is FirmwareException) {
                error.status in RetryPolicy.RETRYABLE_STATUS_CODES
            } else {
                error is IOException
            }
            // Example: retryable failures on attempts 0 and 1 wait 1000 ms and then 2000 ms. A
            // third failure, or any non-retryable one, ends the loop.
            if (!retryable || attempt == 2) break
            val delayMs = retryDelaysMs.getOrElse(attempt) { 0L }
            LogHub.warn("EnrollClient", "$label 第 ${attempt + 1} 次失败：${error.message} → ${delayMs}ms 后重试")
            delay(delayMs)
        }
        // Only the last attempt's error is mapped to a message; earlier errors are only logged.
        if (lastError is SocketTimeoutException) {
            throw IllegalStateException("连接超时，请检查网络后重试")
        }
        if (lastError is UnknownHostException) {
            throw IllegalStateException("无法解析服务器地址，请检查网络")
        }
        if (lastError is ConnectException) {
            throw IllegalStateException("无法连接服务器，请检查网络")
        }
        if (lastError is FirmwareException) {
            error("服务端返回错误 (HTTP ${lastError.status})")
        }
        if (lastError == null) {
            error("$label 未执行任何尝试")
        }
        // Any other exception, such as a non-IO one, is rethrown unchanged.
        throw lastError
    }

    companion object {
        /**
         * The array is indexed by attempt number; three attempts need at most two waits.
         */
        val retryDelaysMs = longArrayOf(1_000L, 2_000L)
    }

}
