package app.network.dto;

import java.util.Set;

/**
 * 服务端路由约定。
 *
 * <p>{@link #rejectReasons}：非 2xx 错误体里表示「拒绝本机安全通道」的错误码（ChannelInterceptor 据此抛
 * SECURE_CHANNEL_REJECTED，界面提示重新输入授权码激活）。服务端须用同一组字符串。
 */
public final class BfgRoutes {
    /**
     * Immutable. Set.of rejects duplicates at class load, and contains(null) throws.
     */
    public static final Set<String> rejectReasons = Set.of(
            "unknown_client", "unknown_kid", "bad_signature", "cert_revoked", "cert_expired", "session_expired");

    private BfgRoutes() {
    }
}
