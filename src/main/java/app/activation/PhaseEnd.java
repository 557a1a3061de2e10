/*
 * Event marking the end of a flash phase at atMs; FlashStateReducer closes the most recent
 * still-open timing of the same phase with it, and keeps the state unchanged when no such timing
 * exists. Equality and hashing cover both fields.
 */
package app.activation;

import kotlin.jvm.internal.Intrinsics;

public final class PhaseEnd implements FlashEvent {
    public final FlashPhase phase;
    public final long atMs;

    public PhaseEnd(FlashPhase phase, long atMs) {
        Intrinsics.checkNotNullParameter(phase, "phase");
        this.phase = phase;
        this.atMs = atMs;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhaseEnd)) return false;
        PhaseEnd that = (PhaseEnd) o;
        return phase == that.phase && atMs == that.atMs;
    }

    @Override public int hashCode() {
        int r = phase.hashCode();
        r = 31 * r + Long.hashCode(atMs);
        return r;
    }

    @Override public String toString() {
        return "PhaseEnd(phase=" + phase + ", atMs=" + atMs + ")";
    }
}
