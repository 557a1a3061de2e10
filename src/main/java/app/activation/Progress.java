/*
 * Carries a completion fraction that FlashStateReducer copies into the state as is, without
 * clamping. Equality uses Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
 */
package app.activation;

/** 刷写进度事件。 */
public final class Progress implements FlashEvent {
    public final float fraction;

    public Progress(float fraction) {
        this.fraction = fraction;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Progress)) return false;
        Progress that = (Progress) o;
        return Float.compare(fraction, that.fraction) == 0;
    }

    @Override public int hashCode() {
        return Float.hashCode(fraction);
    }

    @Override public String toString() {
        return "Progress(fraction=" + fraction + ")";
    }
}
