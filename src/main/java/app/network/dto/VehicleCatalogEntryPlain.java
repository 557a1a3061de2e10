/*
 * One vehicle catalog entry with two integer fields, bleType and serverId, and two strings, all
 * required. VehicleCatalogEntrySerializer builds it through the seen-mask constructor, and equals,
 * hashCode and toString cover the four fields.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class VehicleCatalogEntryPlain {

    public final int bleType;

    public final int serverId;

    public final String vehicleCategoryZh;

    public final String assetKey;

    public VehicleCatalogEntryPlain(int seen1, int bleType, int serverId, String vehicleCategoryZh, String assetKey) {
        // 15 is binary 1111, one bit per field, so all four must have been read; for example seen1
        // = 7 (assetKey missing) gives 7 & 15 = 7, not 15, and the library call throws a
        // missing-field exception.
        if (15 != (seen1 & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 15, VehicleCatalogEntrySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.bleType = bleType;
        this.serverId = serverId;
        this.vehicleCategoryZh = vehicleCategoryZh;
        this.assetKey = assetKey;
    }

    public static final VehicleCatalogEntryPlainCompanion Companion = new VehicleCatalogEntryPlainCompanion();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VehicleCatalogEntryPlain)) return false;
        VehicleCatalogEntryPlain otherDto = (VehicleCatalogEntryPlain) other;
        if (this.bleType != otherDto.bleType) return false;
        if (this.serverId != otherDto.serverId) return false;
        if (!Intrinsics.areEqual(vehicleCategoryZh, otherDto.vehicleCategoryZh)) return false;
        if (!Intrinsics.areEqual(assetKey, otherDto.assetKey)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(bleType);
        int result2 = (result * 31 + Integer.hashCode(serverId)) * 31;
        // Folds 31 in field order: ((bleType*31 + serverId)*31 + vehicleCategoryZh)*31 + assetKey.
        return assetKey.hashCode() + (result2 + vehicleCategoryZh.hashCode()) * 31;
    }

    @Override
    public String toString() {
        return "VehicleCatalogEntryPlain(bleType=" + bleType + ", serverId=" + serverId + ", vehicleCategoryZh=" + vehicleCategoryZh + ", assetKey=" + assetKey + ")";
    }
}
