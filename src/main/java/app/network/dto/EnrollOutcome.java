/*
 * Immutable holder for six values: clientId, kid, an optional notAfter string, an optional
 * PrecheckOutcome, and a vehicle catalog list with its version number. The constructor rejects
 * null clientId, kid and vehicleCatalog, while notAfter and activation may be null. equals,
 * hashCode and toString handle those two nulls.
 */
package app.network.dto;

import java.util.List;

public final class EnrollOutcome {
    public final String clientId;
    public final String kid;
    public final String notAfter;
    public final PrecheckOutcome activation;
    public final int vehicleCatalogVersion;
    /**
     * Raw list; equality and hashing rely on the list's own equals and hashCode.
     */
    public final List vehicleCatalog;

    public EnrollOutcome(String clientId, String kid, String notAfter, PrecheckOutcome activation, int vehicleCatalogVersion, List vehicleCatalog) {
        // Kotlin's parameter check throws when any of these three is null, naming the parameter;
        // notAfter and activation are left unchecked because they may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clientId, "clientId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kid, "kid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vehicleCatalog, "vehicleCatalog");
        this.clientId = clientId;
        this.kid = kid;
        this.notAfter = notAfter;
        this.activation = activation;
        this.vehicleCatalogVersion = vehicleCatalogVersion;
        this.vehicleCatalog = vehicleCatalog;
    }

    /**
     * Compares all six fields; areEqual treats two nulls as equal, which the nullable notAfter and
     * activation need.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnrollOutcome)) {
            return false;
        }
        EnrollOutcome enrollOutcome = (EnrollOutcome) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.clientId, enrollOutcome.clientId) && kotlin.jvm.internal.Intrinsics.areEqual(this.kid, enrollOutcome.kid) && kotlin.jvm.internal.Intrinsics.areEqual(this.notAfter, enrollOutcome.notAfter) && kotlin.jvm.internal.Intrinsics.areEqual(this.activation, enrollOutcome.activation) && this.vehicleCatalogVersion == enrollOutcome.vehicleCatalogVersion && kotlin.jvm.internal.Intrinsics.areEqual(this.vehicleCatalog, enrollOutcome.vehicleCatalog);
    }

    public final int hashCode() {
        int hashCode = this.clientId.hashCode();
        int e = (hashCode * 31 + this.kid.hashCode()) * 31;
        String notAfterValue = this.notAfter;
        // Folds with 31 in field order. notAfter and activation are null-guarded.
        return this.vehicleCatalog.hashCode() + (((this.activation == null ? 0 : this.activation.hashCode()) + ((e + (notAfterValue == null ? 0 : notAfterValue.hashCode())) * 31)) * 31 + Integer.hashCode(this.vehicleCatalogVersion)) * 31;
    }

    public final String toString() {
        return "EnrollOutcome(clientId=" + this.clientId + ", kid=" + this.kid + ", notAfter=" + this.notAfter + ", activation=" + this.activation + ", vehicleCatalogVersion=" + this.vehicleCatalogVersion + ", vehicleCatalog=" + this.vehicleCatalog + ")";
    }
}
