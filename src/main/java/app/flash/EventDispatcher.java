package app.flash;

import app.activation.FlashPhase;

import app.activation.PhaseEnd;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends a PhaseEnd for the previous phase and a PhaseStart for the new one; phase is null until
 * the first change.
 */
public final class EventDispatcher {
    public final Function0 clock;
    public final Function1 onEvent;
    public FlashPhase phase;

    public EventDispatcher(Function1 onEvent) {
        // The clock is fixed to wall time and the constructor offers no way to pass another.
        ClockSource getTime = ClockSource.INSTANCE;
        Intrinsics.checkNotNullParameter(onEvent, "onEvent");
        this.onEvent = onEvent;
        this.clock = getTime;
    }

    /**
     * Ends the phase still open (if any) with a PhaseEnd stamped now, so a flash that stops early
     * leaves no phase without an end.
     */
    public final void closeActivePhase() {
        FlashPhase open = this.phase;
        if (open != null) {
            long now = ((Number) this.clock.invoke()).longValue();
            this.onEvent.invoke(new PhaseEnd(open, now));
            this.phase = null;
        }
    }
}
