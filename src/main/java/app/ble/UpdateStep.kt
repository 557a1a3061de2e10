package app.ble

/** OTA transfer steps, in order; callers map them by ordinal onto FlashPhase BEGIN..RESET. */
enum class UpdateStep {
    /**
     * Callers map by ordinal, so reordering or inserting entries changes the FlashPhase each step
     * maps to.
     */
    BEGIN,
    WRITE,
    CRC,
    RESET,
}
