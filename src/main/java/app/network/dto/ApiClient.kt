package app.network.dto

import app.diagnostics.CodedException
import app.diagnostics.LogHub
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 业务接口客户端（日志 tag "ApiClient"）：基础 URL + JSON，按 [RetryPolicy] 重试，
 * 非 2xx 转为 [FirmwareException]（见 ApiCallHandler）。
 *
 * 请求体的密封、签名由 [httpClient] 上的拦截器完成（见 HttpClientFactory.buildPinnedClient），
 * 响应体按明文 JSON 解码。
 */
class ApiClient(
    @JvmField val baseUrl: String,
    @JvmField val httpClient: OkHttpClient,
    private val sessionStore: SessionStore?,
) {
    /**
     * Extra fields in a response are skipped rather than failing the decode.
     */
    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }

    @JvmField
    val mediaType: MediaType = "application/json".toMediaType()

    /**
     * 按 [policy] 执行 [call]，每次尝试一个新的 [RequestSentFlag]（请求真正发出后由
     * ChannelInterceptor 置位）。可重试：HTTP 状态在 RETRYABLE_STATUS_CODES 中；或 IO 异常，
     * 且 policy.retryAfterSend 为真或请求尚未发出。等待取 backoffMs 与 Retry-After 中较大者。
     */
    suspend fun <T> request(method: String, path: String, policy: RetryPolicy, call: suspend (RequestSentFlag) -> T): T {
        // attempt counts failures so far. With attempts = 3 there are at most three calls and two
        // waits.
        var attempt = 0
        while (true) {
            // A fresh flag each time, so a send on an earlier attempt does not mark the retry as
            // already sent.
            val sentFlag = RequestSentFlag()
            try {
                return call(sentFlag)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val retryable = when (e) {
                    is FirmwareException -> e.status in RetryPolicy.RETRYABLE_STATUS_CODES
                    is CodedException -> false
                    is IOException -> policy.retryAfterSend || !sentFlag.sent
                    else -> false
                }
                // attempts of 1 or less means the first failure is always rethrown.
                if (!retryable || attempt >= policy.attempts - 1) throw e
                // Past the end of the list the last entry is reused: backoffMs [500, 1000] gives
                // 500, 1000, 1000, and so on. An empty list gives 0.
                val backoff = policy.backoffMs.getOrElse(attempt) { policy.backoffMs.lastOrNull() ?: 0L }
                // Retry-After counts only for FirmwareException: backoff 500 with retryAfterMs
                // 3000 waits 3000.
                val waitMs = if (e is FirmwareException) maxOf(backoff, e.retryAfterMs) else backoff
                LogHub.INSTANCE.logWarning("ApiClient", "$method $path 第 ${attempt + 1} 次失败：${e.message} → ${waitMs}ms 后重试", null)
                // delay is cancellable, so cancelling during the wait ends the loop with
                // CancellationException.
                delay(waitMs)
                attempt++
            }
        }
    }

    /** 单次执行：整次调用超时 [timeoutMs]；协程取消时取消 Call；响应交给 [fn] 后关闭。 */
    suspend fun executeRequest(request: Request, timeoutMs: Long, fn: (Response) -> Any?): Any? =
        suspendCancellableCoroutine { cont ->
            val call = httpClient.newCall(request)
            // The call timeout covers the whole call, including reading the body inside [fn],
            // since that happens before the call completes.
            call.timeout().timeout(timeoutMs, TimeUnit.MILLISECONDS)
            // runCatching keeps an error from cancel() from escaping the cancellation handler.
            cont.invokeOnCancellation { runCatching { call.cancel() } }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cont.resumeWithException(e)
                }

                // Every response updates the offset, error statuses included, before [fn] runs. A
                // Date 5000 ms ahead of the local clock gives +5000.
                override fun onResponse(call: Call, response: Response) {
                    // Server clock offset from the Date header (second precision).
                    response.headers.getDate("Date")?.let { date ->
                        sessionStore?.serverOffsetMs = date.time - System.currentTimeMillis()
                    }
                    // use closes the response even when [fn] throws; that exception then resumes
                    // the coroutine as a failure.
                    val result = runCatching { response.use(fn) }
                    result.fold({ cont.resume(it) }, { cont.resumeWithException(it) })
                }
            })
        }

    /** 2xx：body 文本交给 [parse]；否则抛 [FirmwareException]。 */
    fun readResponse(response: Response, method: String, path: String, parse: (String) -> Any?): Any? =
        ApiCallHandler(this, method, path, parse, 0).invoke(response)

    /** device-profile 条件 GET 的响应：304 → [NotModifiedResult]，2xx → [OkResult]。 */
    fun readVersionResponse(response: Response): Any? =
        DeviceProfileResponseMapper(this, 10).invoke(response)

    /** 以 JSON 发送 [body] 到 [path]，响应按 [kind] 解码（见 DeviceProfileResponseMapper）。 */
    private suspend fun <B> send(method: String, path: String, policy: RetryPolicy, serializer: KSerializer<B>, body: B, kind: Int): Any? {
        // Encoded once, outside the retry loop, so every attempt sends the same text; a fresh
        // builder is made per attempt.
        val text = json.encodeToString(serializer, body)
        val reader = DeviceProfileResponseMapper(this, kind)
        return request(method, path, policy) { tag ->
            executeTagged(tag, {
                // [path] is appended directly, so it must start with "/".
                Request.Builder().url(baseUrl + path).method(method, text.toRequestBody(mediaType))
            }, policy, method, path) { reader.invoke(it) }
        }
    }

    /** `GET baseUrl + path`，按 [policy] 重试，2xx 的 body 文本交给 [parse]。 */
    suspend fun get(path: String, policy: RetryPolicy, parse: (String) -> Any?): Any? =
        request("GET", path, policy) { tag ->
            executeTagged(tag, { Request.Builder().url(baseUrl + path).get() }, policy, "GET", path, parse)
        }

    suspend fun firmwareList(sn: String, req: FirmwareListRequestDto): FirmwareListResponseDto =
        send("POST", "/v1/vehicles/$sn/firmwares", RetryPolicy.NormalOffload, FirmwareListRequestDto.Companion.serializer(), req, 2) as FirmwareListResponseDto

    suspend fun dispatch(sn: String, req: DispatchRequestDto): DispatchResponseDto =
        send("POST", "/v1/vehicles/$sn/dispatch", RetryPolicy.LONG_TIMEOUT, DispatchRequestDto.Companion.serializer(), req, 6) as DispatchResponseDto

    suspend fun report(ticket: String, req: ReportRequestDto): ReportResponseDto =
        send("POST", "/v1/dispatch/$ticket/report", RetryPolicy.AGGRESSIVE, ReportRequestDto.Companion.serializer(), req, 8) as ReportResponseDto

    suspend fun sendAuthReport(sn: String, req: BleAuthReportRequestDto): BleAuthReportResponseDto =
        send("POST", "/v1/vehicles/$sn/ble-auth-report", RetryPolicy.NO_RETRY, BleAuthReportRequestDto.Companion.serializer(), req, 1) as BleAuthReportResponseDto

    /** 取车辆 BLE 密码材料（/ble-password）。 */
    suspend fun blePassword(sn: String, activationCode: String?): AuthResponseDto {
        // A null code leaves the query string out entirely.
        val path = "/v1/vehicles/$sn/ble-password" + (if (activationCode != null) "?activation_code=$activationCode" else "")
        return get(path, RetryPolicy.AGGRESSIVE, DeviceProfileResponseMapper(this, 4)) as AuthResponseDto
    }

    /**
     * 连接预热：建立 TLS 连接供后续请求复用；收到任何 HTTP 响应即算成功。
     */
    suspend fun warmUp(): Boolean {
        // Any HTTP response counts, error codes included. A transport failure throws rather than
        // returning false; there is no retry.
        val request = Request.Builder().url("$baseUrl/v1/ping").get().build()
        executeRequest(request, RetryPolicy.NO_RETRY.perAttemptTimeoutMs) { it.code }
        return true
    }

    companion object {
        /** Retry-After（秒数或 HTTP 日期）→ 毫秒；缺失或无法解析为 0。 */
        @JvmStatic
        fun retryAfterMs(api: ApiClient, resp: Response): Long {
            // "120" gives 120000. A negative number or a date already past gives 0.
            val value = resp.header("Retry-After")?.trim() ?: return 0L
            value.toLongOrNull()?.let { return maxOf(0L, it * 1000L) }
            val date = resp.headers.getDate("Retry-After") ?: return 0L
            return maxOf(0L, date.time - System.currentTimeMillis())
        }
    }
}
