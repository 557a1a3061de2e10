/*
 * Helpers that turn failures and server status strings into compact values. formatThrowable builds
 * a one-line summary, and parseCodeStatus maps status text onto PrecheckStatus.
 */
package app.network.dto;

import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * 把异常收敛为单行「类型(详情)←根因类型」，
 * 形如「StreamResetException(stream was reset: PROTOCOL_ERROR)←SSLException」。
 */
public final class ThrowableFormatKt {

    /** 类型 = simpleName；细节 = message（换行替换为空格、去首尾空白、截断到 120 字符）；根因类型与顶层相同时省略。 */
    public static final String formatThrowable(Throwable throwable) {
        String type = Reflection.getOrCreateKotlinClass(throwable.getClass()).getSimpleName();
        // simpleName is null for anonymous classes, which then appear as Exception.
        if (type == null) type = "Exception";
        
        String rawMessage = throwable.getMessage();
        String detail = (rawMessage != null) ? StringsKt.trim(rawMessage.replace('\n', ' ')).toString() : null;
        if (detail == null) detail = "";

        String rootCauseType = null;
        // Only the immediate cause is inspected, one level down. Example: an IOException with
        // message "a\nb" wrapping an SSLException yields IOException(a b)←SSLException.
        Throwable cause = throwable.getCause();
        if (cause != null) {
            String name = Reflection.getOrCreateKotlinClass(cause.getClass()).getSimpleName();
            if (name != null && !name.equals(type)) rootCauseType = name;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(type);
        if (detail.length() > 0) {
            sb.append("(");
            sb.append(StringsKt.take(detail, 120));
            sb.append(")");
        }
        if (rootCauseType != null) {
            sb.append("←");
            sb.append(rootCauseType);
        }

        return sb.toString();
    }

    /** 服务端状态字符串转枚举；无法识别时为 UNKNOWN。 */
    public static PrecheckStatus parseCodeStatus(String s) {
        // Matching is exact and case-sensitive, and a null s throws NullPointerException from the
        // string switch.
        switch (s) {
            case "expired":
                return PrecheckStatus.EXPIRED;
            case "ok":
                return PrecheckStatus.OK;
            case "used":
                return PrecheckStatus.USED;
            case "revoked":
                return PrecheckStatus.REVOKED;
            case "not_found":
                // not_found maps to INVALID rather than to a separate constant.
                return PrecheckStatus.INVALID;
            default:
                break;
        }
        return PrecheckStatus.UNKNOWN;
    }
}
