/*
 * Carries the fields of a dispatch request: firmware id, current version, hardware revision,
 * optional kind, activation code and a detection mask. The mask-taking constructor is the one
 * DispatchRequestDtoSerializer calls when decoding. It requires firmware_id and activation_code
 * and fills defaults for the other keys when they are absent. The five-argument constructor builds
 * a request directly with currentVersion set to the empty string. equals, hashCode and toString
 * cover all six fields.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class DispatchRequestDto {
    public static final DispatchRequestDtoCompanion Companion = new DispatchRequestDtoCompanion();
    public final String activationCode;

    public final String currentVersion;

    public final long detectMask;

    public final String firmwareId;

    public final String hwRev;

    public final String kind;

    /**
     * Bit i of seen stands for descriptor element i: 1 firmware_id, 2 current_version, 4 hw_rev, 8
     * kind, 16 activation_code, 32 detect_mask.
     */
    public DispatchRequestDto(int seen, String firmwareId, String currentVersion, String hwRev, String kind, String activationCode, long detectMask) {
        // firmware_id and activation_code are required; the rest fall back to defaults
        if (17 != (seen & 0x11)) {
            // Example: seen = 0x31 (firmware_id, activation_code, detect_mask) passes because 0x31
            // & 0x11 is 17. seen = 0x01 fails because activation_code is absent.
            PluginExceptionsKt.throwMissingFieldException(seen, 17, DispatchRequestDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.firmwareId = firmwareId;
        // Absent current_version becomes the empty string, the same value the serializer leaves
        // out when encoding, so an omitted key round-trips unchanged.
        if ((seen & 2) == 0) {
            this.currentVersion = "";
        } else {
            this.currentVersion = currentVersion;
        }
        if ((seen & 4) == 0) {
            this.hwRev = "";
        } else {
            this.hwRev = hwRev;
        }
        // Kind defaults to null, its only nullable field.
        if ((seen & 8) == 0) {
            this.kind = null;
        } else {
            this.kind = kind;
        }
        this.activationCode = activationCode;
        // Bit 0x20 is element 5, detect_mask; when it is absent the mask is zero. Example: seen =
        // 0x11 yields detectMask 0 even though the local passed in is also 0.
        if ((seen & 0x20) == 0) {
            this.detectMask = 0L;
        } else {
            this.detectMask = detectMask;
        }
    }

    /**
     * Only firmwareId is null-checked; the other arguments are stored as given.
     */
    public DispatchRequestDto(String firmwareId, String hwRev, String kind, String activationCode, long detectMask) {
        Intrinsics.checkNotNullParameter(firmwareId, "firmwareId");
        this.firmwareId = firmwareId;
        this.currentVersion = "";
        this.hwRev = hwRev;
        this.kind = kind;
        this.activationCode = activationCode;
        this.detectMask = detectMask;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof DispatchRequestDto)) {
            return false;
        } else {
            DispatchRequestDto other = (DispatchRequestDto) o;
            if (!Intrinsics.areEqual(this.firmwareId, other.firmwareId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.currentVersion, other.currentVersion)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hwRev, other.hwRev)) {
                return false;
            } else if (!Intrinsics.areEqual(this.kind, other.kind)) {
                return false;
            } else if (!Intrinsics.areEqual(this.activationCode, other.activationCode)) {
                return false;
            } else {
                return this.detectMask == other.detectMask;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.firmwareId.hashCode();
        result = result * 31 + this.currentVersion.hashCode();
        result = result * 31 + this.hwRev.hashCode();
        // Kind is the only field hashed null-safely; the others must be non-null for hashCode to
        // succeed.
        result = result * 31 + (this.kind == null ? 0 : kind.hashCode());
        result = result * 31 + this.activationCode.hashCode();
        return result * 31 + Long.hashCode(this.detectMask);
    }

    @Override
    public String toString() {
        return "DispatchRequestDto(firmwareId=" + this.firmwareId + ", currentVersion=" + this.currentVersion + ", hwRev=" + this.hwRev + ", kind=" + this.kind + ", activationCode=" + this.activationCode + ", detectMask=" + this.detectMask + ")";
    }
}
