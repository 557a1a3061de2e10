/*
 * Immutable value describing one step of the connection progress: its position, a display label
 * and a callout flag, always out of a fixed total of four. Equality, hashing and text form cover
 * all four fields.
 */
package app.activation;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectStage {
    public final int index;
    public final int total;
    public final String label;
    public final boolean callout;

    public ConnectStage(int index, String label, boolean callout) {
        this.index = index;
        // Total ignores the constructor input and is always 4, so two stages can differ only by
        // index, label or callout.
        this.total = 4;
        this.label = label;
        this.callout = callout;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConnectStage)) return false;
        ConnectStage that = (ConnectStage) o;
        return index == that.index && total == that.total && Intrinsics.areEqual(label, that.label) && callout == that.callout;
    }

    @Override public int hashCode() {
        int r = Integer.hashCode(index);
        r = 31 * r + total;
        r = 31 * r + label.hashCode();
        r = 31 * r + Boolean.hashCode(callout);
        return r;
    }

    @Override public String toString() {
        return "ConnectStage(index=" + index + ", total=" + total + ", label=" + label + ", callout=" + callout + ")";
    }
}
