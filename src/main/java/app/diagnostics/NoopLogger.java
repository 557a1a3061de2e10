package app.diagnostics;

// Log sink that discards every message.
public final class NoopLogger implements LogSink {

    public static final NoopLogger INSTANCE = new NoopLogger();

    // Bits 4, 8 and 16 of mask replace cause, errorCode and detail with null.
    public static Err createError(ErrorCategory category, String message, Throwable cause, ErrorCode errorCode, String detail, int mask) {
        // Other bits of mask are ignored, e.g. mask 12 clears cause and errorCode but keeps detail.
        if ((mask & 4) != 0) {
            cause = null;
        }
        if ((mask & 8) != 0) {
            errorCode = null;
        }
        if ((mask & 16) != 0) {
            detail = null;
        }
        // Always returns a failure result; no logging happens here.
        return new Err(new DomainError(category, message, cause, errorCode, detail));
    }

    @Override
    public void logError(String tag, String msg, Throwable throwable) {
    }

    @Override
    public void logInfo(String tag, String msg) {
    }

    @Override
    public void logVerbose(String tag, String msg) {
    }

    @Override
    public void logWarning(String tag, String msg, Throwable throwable) {
    }
}
