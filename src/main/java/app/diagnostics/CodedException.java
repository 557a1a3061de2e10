package app.diagnostics;

import java.io.IOException;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A fault already classified into an [ErrorCode] at its throw point, while still preserving the
 * original cause.
 */
public final class CodedException extends IOException {
    /** The pre-classified user-facing fault this exception resolves to. */
    public final @Nullable ErrorCode code;

    /**
     * The code may be null, so callers must handle a CodedException without a classification.
     * Extending IOException lets it travel through I/O-declaring paths unchanged.
     */
    public CodedException(@NotNull String message, @Nullable Throwable cause, @Nullable ErrorCode code) {
        super(message, cause);
        this.code = code;
    }
}
