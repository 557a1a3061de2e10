/*
 * An IOException that also carries a numeric status, a reason string and a retry delay in
 * milliseconds, all set once by its constructor.
 */
package app.network.dto;

import java.io.IOException;

public final class FirmwareException extends IOException {
    public final int status;

    public final String reason;

    public final long retryAfterMs;

    public FirmwareException(int status, String reason, String message, long retryAfterMs) {
        super(message);
        this.status = status;
        this.reason = reason;
        this.retryAfterMs = retryAfterMs;
    }
}
