/*
 * Immutable record of thirteen fields describing one firmware list entry, built through the seen1
 * constructor. version and kind are mandatory: the constructor rejects any mask missing their bits
 * and reports the gap using FirmwareListItemDtoSerializer's descriptor. Every other field falls
 * back to "", null or 0L. equals, hashCode and toString use every field.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class FirmwareListItemDto {

    public static final FirmwareListItemDtoCompanion Companion = new FirmwareListItemDtoCompanion();
    /**
     * Fields are declared in seen1 bit order: id 0x1, version 0x2, versionDisplay 0x4, name 0x8,
     * description 0x10, kind 0x20, fwType 0x40, size 0x80, hwRev 0x100, boardTarget 0x200,
     * iapLength 0x400, transMode 0x800, verifyCode 0x1000. The constructor parameters come in a
     * different order.
     */
    public final String id, version;
    public final String versionDisplay;
    public final String name, description, kind;
    public final String fwType;
    public final long size;
    public final String hwRev;
    /**
     * These four are boxed so that an absent value can be null instead of 0.
     */
    public final Integer boardTarget;
    public final Integer iapLength;
    public final Integer transMode;
    public final Long verifyCode;

    // 反序列化构造函数：seen1 的各位标记哪些字段出现过；version 与 kind 为必填字段。
    public FirmwareListItemDto(
            int seen1,
            long size,
            Integer boardTarget,
            Integer iapLength,
            Integer transMode,
            Long verifyCode,
            String id,
            String version,
            String versionDisplay,
            String name,
            String description,
            String kind,
            String fwType,
            String hwRev
    ) {
        // 34 is 0x2 | 0x20, the bits for version and kind. Example: seen1 = 0x23 passes, while
        // seen1 = 0x21 masks to 0x20 and raises a missing-field exception.
        if (34 != (seen1 & 34)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 34, FirmwareListItemDtoSerializer.INSTANCE.getDescriptor());
            // If the call above returned, throw null would still stop construction. It also lets
            // this path leave the final fields unassigned under Java's definite-assignment rules.
            throw null;
        }
        if ((seen1 & 0x1) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }
        // No fallback is needed because the check above guarantees the version and kind bits are
        // set.
        this.version = version;
        if ((seen1 & 0x4) == 0) {
            // versionDisplay, fwType and hwRev default to null, while id, name and description
            // default to "".
            this.versionDisplay = null;
        } else {
            this.versionDisplay = versionDisplay;
        }
        if ((seen1 & 0x8) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((seen1 & 0x10) == 0) {
            this.description = "";
        } else {
            this.description = description;
        }
        this.kind = kind;
        if ((seen1 & 0x40) == 0) {
            this.fwType = null;
        } else {
            this.fwType = fwType;
        }
        if ((seen1 & 0x80) == 0) {
            // size is a primitive long, so its absent value is 0L rather than null.
            this.size = 0L;
        } else {
            this.size = size;
        }
        if ((seen1 & 0x100) == 0) {
            this.hwRev = null;
        } else {
            this.hwRev = hwRev;
        }
        if ((seen1 & 0x200) == 0) {
            this.boardTarget = null;
        } else {
            this.boardTarget = boardTarget;
        }
        if ((seen1 & 0x400) == 0) {
            this.iapLength = null;
        } else {
            this.iapLength = iapLength;
        }
        if ((seen1 & 0x800) == 0) {
            this.transMode = null;
        } else {
            this.transMode = transMode;
        }
        if ((seen1 & 0x1000) == 0) {
            this.verifyCode = null;
        } else {
            this.verifyCode = verifyCode;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FirmwareListItemDto)) {
            return false;
        }
        FirmwareListItemDto firmwareListItemDto = (FirmwareListItemDto) other;
        if (!Intrinsics.areEqual(this.id, firmwareListItemDto.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, firmwareListItemDto.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.versionDisplay, firmwareListItemDto.versionDisplay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, firmwareListItemDto.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, firmwareListItemDto.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, firmwareListItemDto.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fwType, firmwareListItemDto.fwType)) {
            return false;
        }
        // size is compared with != because it is a primitive; the other fields go through
        // Intrinsics.areEqual.
        if (this.size != firmwareListItemDto.size) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hwRev, firmwareListItemDto.hwRev)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.boardTarget, firmwareListItemDto.boardTarget)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iapLength, firmwareListItemDto.iapLength)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transMode, firmwareListItemDto.transMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.verifyCode, firmwareListItemDto.verifyCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // id, version, name, description and kind are hashed without null guards, so they must be
        // non-null. The nullable fields contribute 0 when null, and size uses Long.hashCode.
        int versionHash = (this.id.hashCode() * 31 + this.version.hashCode()) * 31;
        String versionDisplay = this.versionDisplay;
        int kindHash = ((((versionHash + (versionDisplay == null ? 0 : versionDisplay.hashCode())) * 31 + this.name.hashCode()) * 31 + this.description.hashCode()) * 31 + this.kind.hashCode()) * 31;
        String fwType = this.fwType;
        int fwTypeHash = (kindHash + (fwType == null ? 0 : fwType.hashCode())) * 31;
        int sizeHash = (fwTypeHash + Long.hashCode(this.size)) * 31;
        String hwRev = this.hwRev;
        int hwRevHash = (sizeHash + (hwRev == null ? 0 : hwRev.hashCode())) * 31;
        Integer boardTarget = this.boardTarget;
        int boardTargetHash = (hwRevHash + (boardTarget == null ? 0 : boardTarget.hashCode())) * 31;
        Integer iapLength = this.iapLength;
        int iapLengthHash = (boardTargetHash + (iapLength == null ? 0 : iapLength.hashCode())) * 31;
        Integer transMode = this.transMode;
        int transModeHash = (iapLengthHash + (transMode == null ? 0 : transMode.hashCode())) * 31;
        Long verifyCode = this.verifyCode;
        return transModeHash + (verifyCode != null ? verifyCode.hashCode() : 0);
    }

    @Override
    public String toString() {
        // String concatenation prints null for absent nullable fields and the raw number for size.
        return "FirmwareListItemDto(id=" + this.id + ", version=" + this.version + ", versionDisplay=" + this.versionDisplay + ", name=" + this.name + ", description=" + this.description + ", kind=" + this.kind + ", fwType=" + this.fwType + ", size=" + this.size + ", hwRev=" + this.hwRev + ", boardTarget=" + this.boardTarget + ", iapLength=" + this.iapLength + ", transMode=" + this.transMode + ", verifyCode=" + this.verifyCode + ")";
    }
}
