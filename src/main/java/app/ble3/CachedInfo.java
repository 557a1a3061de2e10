/*
 * Immutable value record of what is cached for one device: model, hardware revision, serial,
 * DeviceProfile, an etag and a checked version. equals, hashCode and toString all cover the same
 * six fields, so two records with identical contents compare equal and hash alike.
 */
package app.ble3;

import app.ble.DeviceProfile;
import kotlin.jvm.internal.Intrinsics;

public final class CachedInfo {
    public final String etag;
    public final String hwRev;
    public final String model;
    public final DeviceProfile profile;
    public final String sn;
    /**
     * A primitive, so it is compared with == and can never be null.
     */
    public final int checkedVer;

    public CachedInfo(String model, String hwRev, String sn, DeviceProfile profile, String etag, int checkedVer) {
        this.model = model;
        this.hwRev = hwRev;
        this.sn = sn;
        this.profile = profile;
        this.etag = etag;
        this.checkedVer = checkedVer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CachedInfo)) {
            return false;
        }
        CachedInfo cachedInfo = (CachedInfo) obj;
        // areEqual treats two null strings as equal instead of throwing.
        return Intrinsics.areEqual(this.model, cachedInfo.model) && Intrinsics.areEqual(this.hwRev, cachedInfo.hwRev) && Intrinsics.areEqual(this.sn, cachedInfo.sn) && Intrinsics.areEqual(this.profile, cachedInfo.profile) && Intrinsics.areEqual(this.etag, cachedInfo.etag) && this.checkedVer == cachedInfo.checkedVer;
    }

    @Override
    public final int hashCode() {
        String str = this.model;
        // Fields fold in declaration order with multiplier 31, and a null string contributes 0.
        // With every string null, profile hash p and checkedVer c, the result is c + 961p.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.hwRev;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.sn;
        int iHashCode = (this.profile.hashCode() + ((hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31)) * 31;
        String str4 = this.etag;
        return Integer.hashCode(this.checkedVer) + ((iHashCode + (str4 != null ? str4.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // The label reads "Cached(" rather than the class name.
        StringBuilder sb = new StringBuilder("Cached(model=");
        sb.append(this.model);
        sb.append(", hwRev=");
        sb.append(this.hwRev);
        sb.append(", sn=");
        sb.append(this.sn);
        sb.append(", profile=");
        sb.append(this.profile);
        sb.append(", etag=");
        sb.append(this.etag);
        sb.append(", checkedVer=");
        sb.append(this.checkedVer);
        sb.append(")");
        return sb.toString();
    }
}
