/*
 * Immutable triple of sn, sessionId and passwordId, with equals, hashCode and toString based on
 * value. Only sessionId must be non-null when the object is built. Two instances are equal when
 * all three strings match, and matching nulls count as equal.
 */
package app.activation;

import kotlin.jvm.internal.Intrinsics;
import app.util.HashUtil;
import util.ComposeHelper;

public final class PendingBind {

    public final String sn;

    /**
     * Never null, as the constructor enforces; hashCode passes it to HashUtil.hashString without a
     * null guard.
     */
    public final String sessionId;

    /**
     * May be null; hashCode then adds 0 for it.
     */
    public final String passwordId;

    /**
     * sn is not null-checked; equals, hashCode and toString accept a null sn.
     */
    public PendingBind(String sn, String sessionId, String passwordId) {
        // Throws before any field is assigned, so a null sessionId never produces an instance.
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.sn = sn;
        this.sessionId = sessionId;
        this.passwordId = passwordId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PendingBind) {
                if (!Intrinsics.areEqual(this.sn, ((PendingBind) other).sn)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.sessionId, ((PendingBind) other).sessionId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.passwordId, ((PendingBind) other).passwordId)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // sn and passwordId are guarded against null.
        int result = HashUtil.hashString((this.sn == null ? 0 : this.sn.hashCode()) * 31, 31, this.sessionId);
        // passwordId is added last, with no multiply after it, on top of the value built from sn
        // and sessionId.
        String passwordId = this.passwordId;
        return result + (passwordId == null ? 0 : passwordId.hashCode());
    }

    @Override
    public String toString() {
        // The builder already holds the prefix and the first two fields; appendAndBuild receives
        // passwordId and the closing ")" to finish the text.
        return ComposeHelper.appendAndBuild(new StringBuilder("PendingBind(sn=").append(this.sn).append(", sessionId=").append(this.sessionId).append(", passwordId="), this.passwordId, ")");
    }
}
