/*
 * Carries the user-facing reasons a risk check produced; equality, hashing and the printed form
 * depend only on that reasons set, so two results with equal sets compare equal.
 */
package security.guard;

import java.util.Set;

/**
 * 风险拦截结果：携带原因集合（面向用户展示）。
 * 风险检测协程（{@link RiskDetectionCoroutine}）在有拦截原因时返回此结果。
 */
public final class Blocked implements RiskResult {
    /**
     * Stored as passed in; RiskDetectionCoroutine only builds a Blocked when its set is non-empty.
     */
    public final Set<String> reasons;

    public Blocked(Set<String> reasons) {
        this.reasons = reasons;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Blocked)) {
            return false;
        }
        return this.reasons.equals(((Blocked) other).reasons);
    }

    @Override
    public int hashCode() {
        return this.reasons.hashCode();
    }

    @Override
    public String toString() {
        return "Blocked(reasons=" + this.reasons + ")";
    }
}
