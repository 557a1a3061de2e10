/*
 * Holds one phase's start and optional end timestamp; FlashStateReducer appends one per PhaseStart
 * and swaps in a closed copy, same phase and start, on the matching PhaseEnd.
 */
package app.activation;

import kotlin.jvm.internal.Intrinsics;

/** 阶段耗时（开始/结束毫秒时间戳）。结束前 endedAtMs 为 null。 */
public final class FlashTiming {
    public final FlashPhase phase;
    public final long startedAtMs;
    /**
     * Boxed so that null can mark an open phase; equality and hashing handle the null, hashing it
     * as 0.
     */
    public final Long endedAtMs;

    public FlashTiming(FlashPhase phase, long startedAtMs, Long endedAtMs) {
        Intrinsics.checkNotNullParameter(phase, "phase");
        this.phase = phase;
        this.startedAtMs = startedAtMs;
        this.endedAtMs = endedAtMs;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FlashTiming)) return false;
        FlashTiming that = (FlashTiming) o;
        return phase == that.phase && startedAtMs == that.startedAtMs && Intrinsics.areEqual(endedAtMs, that.endedAtMs);
    }

    @Override public int hashCode() {
        int r = phase.hashCode();
        r = 31 * r + Long.hashCode(startedAtMs);
        r = 31 * r + (endedAtMs == null ? 0 : endedAtMs.hashCode());
        return r;
    }

    @Override public String toString() {
        return "FlashTiming(phase=" + phase + ", startedAtMs=" + startedAtMs + ", endedAtMs=" + endedAtMs + ")";
    }
}
