package app.network.dto

import android.content.SharedPreferences
import app.ble.auth.SecureSession
import app.diagnostics.Base64Utils

/**
 * 会话状态：服务端时钟偏移、注册得到的 client id 与会话密钥 kid。
 * [prefs] 非空时持久化 client id / kid / 会话密钥，重启后用 [restoreInto] 放回 [SecureSession]。
 */
class SessionStore(private val prefs: SharedPreferences?) {

    /** 服务端时间 − 本机时间（毫秒），由 ApiClient 按响应 Date 头更新。 */
    @JvmField
    @Volatile
    var serverOffsetMs: Long = 0L

    @Volatile
    var clientId: String? = prefs?.getString(KEY_CLIENT_ID, null)
        /**
         * Only saveSession changes these. Both start from prefs at construction and stay null when
         * prefs is null.
         */
        private set

    @Volatile
    var kid: String? = prefs?.getString(KEY_KID, null)
        private set

    /** 注册成功后保存；[sessionKey] 为 null 时不落盘密钥。 */
    fun saveSession(clientId: String, kid: String, sessionKey: ByteArray?) {
        this.clientId = clientId
        this.kid = kid
        // The in-memory fields change even without prefs. apply() writes in the background, and
        // putString with null removes the stored key.
        prefs?.edit()
            ?.putString(KEY_CLIENT_ID, clientId)
            ?.putString(KEY_KID, kid)
            ?.putString(KEY_SESSION_KEY, sessionKey?.let { Base64Utils.encode(it) })
            ?.apply()
    }

    /** 把已保存的会话密钥导入 [session]；没有保存时返回 false。 */
    fun restoreInto(session: SecureSession): Boolean {
        // Both the kid and a stored key are needed; with either missing, nothing is imported.
        val savedKid = kid ?: return false
        val key = prefs?.getString(KEY_SESSION_KEY, null)?.let { Base64Utils.decode(it) } ?: return false
        session.importSessionKey(savedKid, key)
        return true
    }

    companion object {
        private const val KEY_CLIENT_ID = "session_client_id"
        private const val KEY_KID = "session_kid"
        private const val KEY_SESSION_KEY = "session_key"
    }
}
