package app.network.dto

import app.ble.auth.SecureSession
import okhttp3.CertificatePinner
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * 构造 OkHttpClient：DNS 走 [SecureDnsResolver]（上游取自 [EnrollConfig.dohEndpoints]，为空时直接系统 DNS）。
 *
 * - [buildEnrollClient]：注册用，只签名（无 X-Client-Id），不密封（注册前没有会话密钥）。
 * - [buildPinnedClient]：业务用，按注册保存的 `server_pins` 锁定证书（https 且有锁定值时），拦截器顺序：
 *   ChannelInterceptor(1)（错误码检查）→ SealedBodyInterceptor → SignedRequestInterceptor →
 *   网络拦截器 ChannelInterceptor(0)（标记请求已发出）。
 */
class HttpClientFactory(
    val config: EnrollConfig,
    private val session: SecureSession,
    private val sessionStore: SessionStore,
    private val pins: () -> Set<String>?,
) {
    /** 共享连接池与调度器的基础客户端。 */
    private val base: OkHttpClient by lazy {
        // DoH 上游本身是 IP 字面量，用不带自定义 DNS 的客户端访问。
        val bootstrap = OkHttpClient.Builder().callTimeout(4, TimeUnit.SECONDS).build()
        // Upstreams keep the order of config.dohEndpoints. An empty list leaves only Dns.SYSTEM.
        val upstreams = ArrayList<Dns>(config.dohEndpoints.map { DohDns(it, bootstrap) })
        OkHttpClient.Builder()
            .dns(SecureDnsResolver(upstreams, Dns.SYSTEM))
            .build()
    }

    fun buildEnrollClient(): OkHttpClient =
        base.newBuilder()
            .addInterceptor(SignedRequestInterceptor(session, sessionStore) { null })
            .build()

    fun buildPinnedClient(): OkHttpClient {
        val builder = base.newBuilder()
        val url = config.baseUrl.toHttpUrl()
        // A null pin set is treated like an empty one, and then no pinning happens.
        val pinSet = pins().orEmpty()
        // Pinning applies only to https with at least one pin, so an http base URL such as a local
        // test server is never pinned.
        if (url.isHttps && pinSet.isNotEmpty()) {
            val pinner = CertificatePinner.Builder()
            // Pins are bound to the base URL's host only; other hosts are not pinned.
            pinSet.forEach { pinner.add(url.host, "sha256/$it") }
            builder.certificatePinner(pinner.build())
        }
        // Application interceptors run in the order they are added. The network interceptor runs
        // only once a connection is made, after all of them.
        return builder
            .addInterceptor(ChannelInterceptor(1))
            .addInterceptor(SealedBodyInterceptor(session, sessionStore))
            .addInterceptor(SignedRequestInterceptor(session, sessionStore) { sessionStore.clientId })
            .addNetworkInterceptor(ChannelInterceptor.INSTANCE)
            .build()
    }
}
