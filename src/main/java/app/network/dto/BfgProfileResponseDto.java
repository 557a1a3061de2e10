/*
 * Pairs an allowed flag with a required BfgProfileDto; BfgProfileResponseSerializer builds it
 * through the seen-mask constructor, and DeviceProfileResponseMapper kind 3 decodes into it.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** allowed 为默认值 false 时不参与编码。 */
public final class BfgProfileResponseDto {

    public final boolean allowed;

    public final BfgProfileDto profile;

    /**
     * Bit 1 (value 2) stands for profile and must be set, while bit 0 stands for allowed. seen1 =
     * 2 yields allowed false with the decoded profile, and seen1 = 1 throws a missing-field
     * exception.
     */
    public BfgProfileResponseDto(int seen1, boolean allowed, BfgProfileDto profile) {
        if (2 != (seen1 & 2)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 2, BfgProfileResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seen1 & 1) == 0) {
            this.allowed = false;
        } else {
            this.allowed = allowed;
        }
        this.profile = profile;
    }

    public static final BfgProfileResponseDtoCompanion Companion = new BfgProfileResponseDtoCompanion();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BfgProfileResponseDto)) return false;
        BfgProfileResponseDto otherDto = (BfgProfileResponseDto) other;
        if (this.allowed != otherDto.allowed) return false;
        if (!Intrinsics.areEqual(profile, otherDto.profile)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Boolean hash times 31 plus the profile hash, covering the same two fields that equals
        // compares.
        return profile.hashCode() + (Boolean.hashCode(allowed) * 31);
    }

    @Override
    public String toString() {
        return "BfgProfileResponseDto(allowed=" + allowed + ", profile=" + profile + ")";
    }
}
