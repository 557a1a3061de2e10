/*
 * PhaseStart, PhaseEnd and FlashTiming tag each timed step with one of these values.
 */
package app.activation;

/** 刷写流程的各阶段。 */
public enum FlashPhase {
    DISPATCH,
    DOWNLOAD,
    VERIFY,
    BEGIN,
    WRITE,
    CRC,
    RESET,
    DONE;
}
