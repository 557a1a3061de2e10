package app.diagnostics;

/** Coarse, stable category of a captured error — what the user is told about *what kind* failed. */
public enum ErrorCategory {
    /**
     * Adding a constant here forces any exhaustive switch over this enum to handle it.
     */
    IDENTITY,
    CRYPTO,
    SECURE_CHANNEL,
    TRANSPORT,
    CERT_REVOKED,
    BLE,
    PROFILE,
    SCRIPT,
    FIRMWARE,
    INTEGRITY,
    VALIDATION,
    UNKNOWN
}
