package app.network.dto;

/**
 * 授权码状态（服务端 activation.status）。
 * "ok" / "used" / "expired" / "revoked" / "not_found"（= INVALID）；其余为 UNKNOWN，见 ThrowableFormatKt.parseCodeStatus。
 */
public enum PrecheckStatus {
    OK,
    USED,
    EXPIRED,
    REVOKED,
    INVALID,
    /**
     * Any status string not listed above ends up here.
     */
    UNKNOWN
}
