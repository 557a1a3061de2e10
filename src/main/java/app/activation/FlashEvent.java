package app.activation;

/**
 * An event of a running flash, applied to the journey state by FlashStateReducer: Stage (a status
 * text), Progress (fraction done), PhaseStart and PhaseEnd (phase timings).
 */
public interface FlashEvent {
}
