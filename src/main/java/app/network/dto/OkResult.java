/*
 * A successful ApiResponse holding a DeviceProfileDto and an optional etag. It has value equality
 * on both fields and prints as Ok(...).
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;

public final class OkResult implements ApiResponse {
    public final DeviceProfileDto profile;
    /**
     * May be null; equals compares it null-safely and hashCode counts a null etag as 0.
     */
    public final String etag;

    /**
     * profile must be non-null; etag is stored as given.
     */
    public OkResult(DeviceProfileDto profile, String etag) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        this.profile = profile;
        this.etag = etag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OkResult)) {
            return false;
        }
        OkResult okResult = (OkResult) obj;
        if (!Intrinsics.areEqual(this.profile, okResult.profile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.etag, okResult.etag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a profile hash of 2 and a null etag give 2 * 31 + 0 = 62.
        int hashCode = this.profile.hashCode() * 31;
        String str = this.etag;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "Ok(profile=" + this.profile + ", etag=" + this.etag + ")";
    }
}
