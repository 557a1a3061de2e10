package app.diagnostics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Production log sink. Forwards every call to [delegate], which defaults to [NoopLogger] and can be
 * replaced at runtime.
 */
public final class LogHub implements LogSink {
    /**
     * Shared instance: all callers log through it, so changing the delegate redirects every caller
     * at once.
     */
    public static final LogHub INSTANCE = new LogHub();

    /**
     * Volatile so that a sink swapped at runtime becomes visible to every logging thread without
     * locking. Each call reads the field afresh, so a swap mid-sequence can split related lines
     * across two sinks.
     */
    public static volatile LogSink delegate = NoopLogger.INSTANCE;

    @Override public void logError(@NotNull String tag, @NotNull String msg, @Nullable Throwable tr) {
        delegate.logError(tag, msg, tr);
    }

    @Override public void logInfo(@NotNull String tag, @NotNull String msg) { delegate.logInfo(tag, msg); }

    @Override public void logWarning(@NotNull String tag, @NotNull String msg, @Nullable Throwable tr) {
        delegate.logWarning(tag, msg, tr);
    }

    @Override public void logVerbose(@NotNull String tag, @NotNull String msg) { delegate.logVerbose(tag, msg); }

    // Static shorthands the callers use (Kotlin `LogHub.warn(...)`); each goes through INSTANCE,
    // so a swapped delegate applies to them too. The levels are the four of LogSink: debug (d)
    // goes to verbose.
    public static void warn(@NotNull String tag, @NotNull String msg) { INSTANCE.logWarning(tag, msg, null); }

    public static void warn(@NotNull String tag, @NotNull String msg, @Nullable Throwable tr) { INSTANCE.logWarning(tag, msg, tr); }

    public static void info(@NotNull String tag, @NotNull String msg) { INSTANCE.logInfo(tag, msg); }

    public static void error(@NotNull String tag, @NotNull String msg) { INSTANCE.logError(tag, msg, null); }

    public static void error(@NotNull String tag, @NotNull String msg, @Nullable Throwable tr) { INSTANCE.logError(tag, msg, tr); }

    public static void d(@NotNull String tag, @NotNull String msg) { INSTANCE.logVerbose(tag, msg); }
}
