package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

/**
 * Parameters of a BFG maintenance plan request (runOperation("new_battery_reset", params)). The
 * one call is new BfgPlanParamsDto(null, null, null, 7): three optional fields, all defaulted.
 * tier_code and platform_code follow the model picker (ModelOption(tierCode, platformCode)), and
 * rated_mah is the rated capacity. Null fields are left out of the JSON, so the call above sends {}.
 */
public final class BfgPlanParamsDto {

    public static final BfgPlanParamsDtoCompanion Companion = new BfgPlanParamsDtoCompanion();
    /**
     * Boxed Integer so an absent value is null and can be left out.
     */
    public final Integer tierCode;
    public final Integer platformCode;
    public final Integer ratedMah;

    public BfgPlanParamsDto(Integer tierCode, Integer platformCode, Integer ratedMah) {
        this.tierCode = tierCode;
        this.platformCode = platformCode;
        this.ratedMah = ratedMah;
    }

    /**
     * Kotlin default-arguments form: bit n of defaultMask set means argument n takes its default
     * (null).
     */
    public BfgPlanParamsDto(Integer tierCode, Integer platformCode, Integer ratedMah, int defaultMask) {
        // Example: mask 5 (bits 0 and 2) nulls tierCode and ratedMah and keeps platformCode; mask
        // 7 nulls all three.
        this((defaultMask & 1) != 0 ? null : tierCode,
                (defaultMask & 2) != 0 ? null : platformCode,
                (defaultMask & 4) != 0 ? null : ratedMah);
    }

    public static KSerializer<BfgPlanParamsDto> serializer() {
        return Companion.serializer();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BfgPlanParamsDto)) {
            return false;
        }
        BfgPlanParamsDto that = (BfgPlanParamsDto) other;
        return Intrinsics.areEqual(this.tierCode, that.tierCode) && Intrinsics.areEqual(this.platformCode, that.platformCode)
                && Intrinsics.areEqual(this.ratedMah, that.ratedMah);
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0.
        int h = this.tierCode == null ? 0 : this.tierCode.hashCode();
        h = h * 31 + (this.platformCode == null ? 0 : this.platformCode.hashCode());
        return h * 31 + (this.ratedMah == null ? 0 : this.ratedMah.hashCode());
    }

    @Override
    public String toString() {
        return "BfgPlanParamsDto(tierCode=" + this.tierCode + ", platformCode=" + this.platformCode + ", ratedMah=" + this.ratedMah + ")";
    }
}
