package app.network.dto

import app.diagnostics.Base64Utils

/**
 * 网络设置：API 基础 URL、DNS-over-HTTPS 上游列表、内置服务端长期 ECDH 公钥（65 字节 04‖X‖Y）。
 * 默认值为代码中的字面量；[fromSystemProperties] 允许把它们指向本机（例如测试里的服务端替身）。
 */
class EnrollConfig(
    val baseUrl: String = DEFAULT_BASE_URL,
    val dohEndpoints: List<String> = SecureDnsResolver.DOH_ENDPOINTS,
    val serverPublicKey: ByteArray? = null,
) {
    companion object {
        const val DEFAULT_BASE_URL = "https://api.backend.example"
        const val ENROLL_PATH = "/v1/enroll"

        /**
         * 系统属性：`app.api.baseUrl`；`app.doh.endpoints`（逗号分隔，空串表示不用 DoH）；
         * `app.server.publicKey`（Base64）。未设置的项取默认值。
         */
        @JvmStatic
        fun fromSystemProperties(): EnrollConfig {
            // The trailing '/' is dropped because ENROLL_PATH already starts with '/'. Blank means
            // the default.
            val base = System.getProperty("app.api.baseUrl")?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }
            // A set but empty value gives an empty list, not the default. Example: " a , ,b" gives
            // [a, b].
            val doh = System.getProperty("app.doh.endpoints")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
            val pub = System.getProperty("app.server.publicKey")?.trim()?.takeIf { it.isNotEmpty() }?.let { Base64Utils.decode(it) }
            return EnrollConfig(base ?: DEFAULT_BASE_URL, doh ?: SecureDnsResolver.DOH_ENDPOINTS, pub)
        }
    }
}
