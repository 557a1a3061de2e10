/*
 * Builds a GET tagged with the caller's RequestSentFlag and runs it with the normal offload
 * per-attempt timeout, handing the response to readVersionResponse.
 */
package app.network.dto

import okhttp3.HttpUrl
import okhttp3.Request

/** 条件 GET：etag 非空白时附带 If-None-Match。 */
suspend fun ApiClient.conditionalGet(requestTag: RequestSentFlag, url: HttpUrl, etag: String?): Any? {
    val builder = Request.Builder().url(url).get().tag(RequestSentFlag::class.java, requestTag)
    if (!etag.isNullOrBlank()) builder.header("If-None-Match", etag)
    val request = builder.build()
    return executeRequest(request, RetryPolicy.NormalOffload.perAttemptTimeoutMs) { response ->
        readVersionResponse(response)
    }
}
