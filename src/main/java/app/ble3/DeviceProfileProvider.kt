package app.ble3

import app.ble.DeviceProfile
import app.network.dto.ApiClient
import app.network.dto.DeviceProfileDto
import app.network.dto.NotModifiedResult
import app.network.dto.OkResult
import app.network.dto.RetryPolicy
import app.network.dto.conditionalGet
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * 车型 BLE 参数（device profile）：`GET /v1/device-profile?model=&hw_rev=`，带上次的 ETag 做条件请求，
 * 304 时沿用缓存。[toProfile] 把响应 DTO 转为 [DeviceProfile]。
 * checkedVer 为该条缓存被服务端确认（200 或 304）的次数。
 */
class DeviceProfileProvider(
    private val api: ApiClient,
    private val toProfile: (DeviceProfileDto) -> DeviceProfile,
) {
    private val mutex = Mutex()
    private val cache = HashMap<Pair<String?, String?>, CachedInfo>()

    /**
     * The mutex serialises calls, so concurrent requests never interleave their cache reads, ETags
     * and writes.
     */
    suspend fun getDeviceProfile(model: String?, hwRev: String?): CachedInfo = mutex.withLock {
        // A null model or hwRev is part of the key and leaves that query parameter out of the URL.
        val key = model to hwRev
        val cached = cache[key]
        val url = (api.baseUrl + PATH).toHttpUrl().newBuilder().apply {
            if (model != null) addQueryParameter("model", model)
            if (hwRev != null) addQueryParameter("hw_rev", hwRev)
        }.build()
        val result = api.request("GET", PATH, RetryPolicy.NormalOffload) { tag ->
            api.conditionalGet(tag, url, cached?.etag)
        }
        val info = when (result) {
            is NotModifiedResult -> {
                // A 304 with no cached entry for this key throws IllegalStateException.
                val base = cached ?: error("device-profile 304 但本地无缓存")
                // A 304 without a new ETag keeps the old one; every confirmation, 200 or 304, adds
                // one to checkedVer.
                CachedInfo(model, hwRev, base.sn, base.profile, result.etag ?: base.etag, base.checkedVer + 1)
            }
            is OkResult -> CachedInfo(model, hwRev, cached?.sn, toProfile(result.profile), result.etag, (cached?.checkedVer ?: 0) + 1)
            else -> error("device-profile 未知结果：$result")
        }
        // A 200 replaces the profile but keeps the cached sn.
        cache[key] = info
        info
    }

    companion object {
        const val PATH = "/v1/device-profile"
    }
}
