package app.diagnostics;

import java.util.Objects;

/**
 * Value object carried by Err; two errors are equal only when all five fields match.
 */
public final class DomainError {

    public final ErrorCategory category;

    public final String message;

    public final Throwable cause;

    public final ErrorCode errorCode;

    public final String detail;

    public DomainError(ErrorCategory category, String message, Throwable cause, ErrorCode errorCode, String detail) {
        this.category = category;
        this.message = message;
        this.cause = cause;
        this.errorCode = errorCode;
        this.detail = detail;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DomainError)) return false;

        DomainError that = (DomainError) o;

        if (category != that.category) return false;
        // message is dereferenced here and in hashCode, so a null message throws
        // NullPointerException; category must likewise be non-null for hashCode.
        if (!message.equals(that.message)) return false;
        // cause, errorCode and detail may be null and compare equal only to null.
        if (!Objects.equals(cause, that.cause)) return false;
        if (errorCode != that.errorCode) return false;
        return Objects.equals(detail, that.detail);
    }

    @Override
    public int hashCode() {
        int result = category.hashCode();
        result = 31 * result + message.hashCode();
        result = 31 * result + (cause != null ? cause.hashCode() : 0);
        result = 31 * result + (errorCode != null ? errorCode.hashCode() : 0);
        result = 31 * result + (detail != null ? detail.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the error code is printed; cause and detail are left out of the text.
        String domainStr = errorCode != null ? "/" + errorCode.code : "";
        return "DomainError(" + category + domainStr + ": " + message + ")";
    }
}
