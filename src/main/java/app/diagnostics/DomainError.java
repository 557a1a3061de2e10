package app.diagnostics;

import java.util.Objects;

/**
 * Value object carried by Err; two errors are equal only when all five fields match.
 */
public final class DomainError {

    public final ErrorCategory type;

    public final String message;

    public final Throwable cause;

    public final ErrorCode domain;

    public final String code;

    public DomainError(ErrorCategory type, String message, Throwable cause, ErrorCode domain, String code) {
        this.type = type;
        this.message = message;
        this.cause = cause;
        this.domain = domain;
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DomainError)) return false;

        DomainError that = (DomainError) o;

        if (type != that.type) return false;
        // message is dereferenced here and in hashCode, so a null message throws
        // NullPointerException; type must likewise be non-null for hashCode.
        if (!message.equals(that.message)) return false;
        // cause, domain and code may be null and compare equal only to null.
        if (!Objects.equals(cause, that.cause)) return false;
        if (domain != that.domain) return false;
        return Objects.equals(code, that.code);
    }

    @Override
    public int hashCode() {
        int result = type.hashCode();
        result = 31 * result + message.hashCode();
        result = 31 * result + (cause != null ? cause.hashCode() : 0);
        result = 31 * result + (domain != null ? domain.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the domain's code is printed; cause and code are left out of the text.
        String domainStr = domain != null ? "/" + domain.code : "";
        return "DomainError(" + type + domainStr + ": " + message + ")";
    }
}
