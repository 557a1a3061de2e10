/*
 * Bundles the parameters of one OTA flash: serial number, kind, version, firmware type and
 * metadata. Two instances are equal exactly when all five fields match, hashCode mixes the same
 * five fields, and toString lists them, so instances behave as value keys.
 */
package app.flash;

import app.activation.OtaKind;

import app.activation.OtaMeta;

import app.util.HashUtil;

import kotlin.jvm.internal.Intrinsics;

public final class OtaFlashParams {
    public final String fwType;
    public final OtaKind kind;
    public final OtaMeta ota;
    public final String sn;
    public final String version;

    public OtaFlashParams(String sn, OtaKind kind, String version, String fwType, OtaMeta ota) {
        // Only sn and version are null-checked here; a null in either throws at construction.
        Intrinsics.checkNotNullParameter(sn, "sn");
        Intrinsics.checkNotNullParameter(version, "version");
        this.sn = sn;
        this.kind = kind;
        this.version = version;
        this.fwType = fwType;
        this.ota = ota;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OtaFlashParams)) {
            return false;
        }
        OtaFlashParams otaFlashParams = (OtaFlashParams) other;
        // kind is compared by reference and the other fields with null-aware equality, so two null
        // fwType values count as equal.
        if (!Intrinsics.areEqual(this.sn, otaFlashParams.sn) || this.kind != otaFlashParams.kind || !Intrinsics.areEqual(this.version, otaFlashParams.version) || !Intrinsics.areEqual(this.fwType, otaFlashParams.fwType) || !Intrinsics.areEqual(this.ota, otaFlashParams.ota)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the hash of sn by 31 and adds the hash of kind, then multiplies by 31 again.
        // The running value, the factor 31 and version then go to HashUtil.hashString.
        int hash = HashUtil.hashString((this.kind.hashCode() + ((this.sn.hashCode() + 0) * 31)) * 31, 31, this.version);
        String fwTypeValue = this.fwType;
        // A null fwType contributes 0, while kind and ota are dereferenced with no null check.
        return this.ota.hashCode() + ((hash + (fwTypeValue == null ? 0 : fwTypeValue.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        String snValue = this.sn;
        OtaKind otaKind = this.kind;
        String versionValue = this.version;
        String fwTypeValue = this.fwType;
        OtaMeta otaMeta = this.ota;
        StringBuilder builder = new StringBuilder("OtaFlashParams(sn=");
        builder.append(snValue);
        builder.append(", kind=");
        builder.append(otaKind);
        builder.append(", version=");
        builder.append(versionValue);
        builder.append(", fwType=");
        builder.append(fwTypeValue);
        builder.append(", ota=");
        builder.append(otaMeta);
        builder.append(")");
        return builder.toString();
    }
}
