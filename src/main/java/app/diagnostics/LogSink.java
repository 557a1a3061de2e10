package app.diagnostics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Where the log goes. Injectable so the output target can be swapped.
 */
public interface LogSink {
    /**
     * tr may be null when there is no exception to attach.
     */
    void logError(@NotNull String tag, @NotNull String msg, @Nullable Throwable tr);

    void logInfo(@NotNull String tag, @NotNull String msg);

    /** A recoverable anomaly (e.g. a skipped/limited component). */
    void logWarning(@NotNull String tag, @NotNull String msg, @Nullable Throwable tr);

    /**
     * The most detailed level; the default no-op sink drops it like every other level.
     */
    void logVerbose(@NotNull String tag, @NotNull String msg);
}
