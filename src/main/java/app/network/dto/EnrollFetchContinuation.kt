/*
 * Tags a freshly built request with the caller's RequestSentFlag, runs it under the policy's
 * per-attempt timeout, and parses it through readResponse using the method and path.
 */
package app.network.dto

import okhttp3.Request

/** 以 [requestTag] 标记构造出的请求，并按 [policy] 的单次超时执行。 */
suspend fun ApiClient.executeTagged(
    requestTag: RequestSentFlag,
    newRequest: () -> Request.Builder,
    policy: RetryPolicy,
    method: String,
    path: String,
    parse: (String) -> Any?
): Any? {
    val request = newRequest().tag(RequestSentFlag::class.java, requestTag).build()
    return executeRequest(request, policy.perAttemptTimeoutMs) { response ->
        readResponse(response, method, path, parse)
    }
}
