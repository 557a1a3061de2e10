/*
 * FlashStateReducer appends a new open FlashTiming with startedAtMs taken from atMs for each such
 * event; starting the same phase twice leaves two open entries, and a later PhaseEnd closes only
 * the newer one.
 */
package app.activation;

import kotlin.jvm.internal.Intrinsics;

/** 阶段开始事件。 */
public final class PhaseStart implements FlashEvent {
    public final FlashPhase phase;
    public final long atMs;

    public PhaseStart(FlashPhase phase, long atMs) {
        Intrinsics.checkNotNullParameter(phase, "phase");
        this.phase = phase;
        this.atMs = atMs;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhaseStart)) return false;
        PhaseStart that = (PhaseStart) o;
        return phase == that.phase && atMs == that.atMs;
    }

    @Override public int hashCode() {
        int r = phase.hashCode();
        r = 31 * r + Long.hashCode(atMs);
        return r;
    }

    @Override public String toString() {
        return "PhaseStart(phase=" + phase + ", atMs=" + atMs + ")";
    }
}
