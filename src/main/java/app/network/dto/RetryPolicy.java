/*
 * Holds immutable retry settings: an attempt count, a per-attempt timeout in milliseconds, an
 * array of backoff delays in milliseconds and a retryAfterSend flag. The static block builds five
 * shared presets, and a fixed set of HTTP status codes is exposed alongside them. Equality and
 * hashing compare the backoff array by content.
 */
package app.network.dto;

import java.util.Arrays;
import java.util.Set;

public final class RetryPolicy {
    public static final RetryPolicy NormalOffload;
    public static final RetryPolicy NO_RETRY;
    public static final RetryPolicy AGGRESSIVE;
    public static final RetryPolicy LONG_TIMEOUT;
    public static final RetryPolicy SLOW_BACKOFF;
    public final int attempts;
    public final long[] backoffMs;
    public final long perAttemptTimeoutMs;
    public final boolean retryAfterSend;
    /**
     * Built once with setOf, which returns a read-only set.
     */
    public static final Set RETRYABLE_STATUS_CODES = kotlin.collections.SetsKt.setOf(new Integer[]{408, 429, 500, 502, 503, 504, 520, 521, 522, 523, 524});

    /**
     * The backoff array is kept as given; equals, hashCode and toString read its current contents.
     */
    public RetryPolicy(int attempts, long perAttemptTimeoutMs, long[] backoffMs, boolean retryAfterSend) {
        this.attempts = attempts;
        this.perAttemptTimeoutMs = perAttemptTimeoutMs;
        this.backoffMs = backoffMs;
        this.retryAfterSend = retryAfterSend;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RetryPolicy)) {
            return false;
        } else {
            RetryPolicy other = (RetryPolicy) o;
            // Arrays.equals compares delays element by element, so two policies built from
            // separate arrays with the same values are equal.
            return this.attempts == other.attempts && this.perAttemptTimeoutMs == other.perAttemptTimeoutMs && Arrays.equals(this.backoffMs, other.backoffMs) && this.retryAfterSend == other.retryAfterSend;
        }
    }

    @Override
    public int hashCode() {
        int result = this.attempts * 31 + Long.hashCode(this.perAttemptTimeoutMs);
        result = result * 31 + Arrays.hashCode(this.backoffMs);
        return result * 31 + Boolean.hashCode(this.retryAfterSend);
    }

    @Override
    public String toString() {
        String backoff = Arrays.toString(this.backoffMs);

        return "RetryPolicy(attempts=" + this.attempts + ", perAttemptTimeoutMs=" + this.perAttemptTimeoutMs + ", backoffMs=" + backoff +
                ", retryAfterSend=" + this.retryAfterSend + ")";
    }

    static {
        // In each preset the backoff array holds one entry fewer than attempts. For example,
        // AGGRESSIVE has 3 attempts and 2 delays, and NO_RETRY has 1 attempt and an empty array.
        NormalOffload = new RetryPolicy(2, 16000L, new long[]{600L}, true);
        NO_RETRY = new RetryPolicy(1, 16000L, new long[0], false);
        AGGRESSIVE = new RetryPolicy(3, 16000L, new long[]{1000L, 2000L}, true);
        LONG_TIMEOUT = new RetryPolicy(3, 20000L, new long[]{1000L, 2000L}, false);
        SLOW_BACKOFF = new RetryPolicy(2, 90000L, new long[]{2000L}, false);
    }
}
