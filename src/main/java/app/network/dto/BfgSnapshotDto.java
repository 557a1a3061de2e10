/*
 * Immutable snapshot of thirteen values: twelve nullable Integer readings and a String serial,
 * with value-based equals, hashCode and toString. It can be built directly from all thirteen
 * values. It can also be built through the seen1 constructor, which keeps a passed value only when
 * its bit is set and otherwise uses null for the numbers and "" for serial. The Companion returns
 * BfgSnapshotDtoSerializer.INSTANCE as the serializer.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;

public final class BfgSnapshotDto {

    /**
     * Static holder whose serializer() gives the serializer for this type.
     */
    public static final BfgSnapshotDtoCompanion Companion = new BfgSnapshotDtoCompanion();
    /**
     * Each Integer field can be null, so callers must check for null before unboxing.
     */
    public final Integer modelCode;
    public final Integer soc;
    public final Integer packVoltageCv;
    public final Integer currentMa;
    public final Integer remainMah;
    public final Integer ratedMah;
    public final Integer fullChargeMah;
    public final Integer accumChargeMah;
    public final Integer platformCv;
    public final Integer cycles;
    public final Integer soh;
    public final Integer calibrated;
    /**
     * serial is never null after the seen1 constructor, which substitutes "". The direct
     * constructor stores whatever is passed, and hashCode calls serial.hashCode() without a guard.
     */
    public final String serial;

    /**
     * Assigns all thirteen arguments unchanged, with no checks or defaults. Null Integers are
     * allowed, but serial must be non-null for hashCode to work.
     */
    public BfgSnapshotDto(Integer modelCode, Integer soc, Integer packVoltageCv, Integer currentMa,
            Integer remainMah, Integer ratedMah, Integer fullChargeMah, Integer accumChargeMah,
            Integer platformCv, Integer cycles, Integer soh, Integer calibrated, String serial) {
        this.modelCode = modelCode;
        this.soc = soc;
        this.packVoltageCv = packVoltageCv;
        this.currentMa = currentMa;
        this.remainMah = remainMah;
        this.ratedMah = ratedMah;
        this.fullChargeMah = fullChargeMah;
        this.accumChargeMah = accumChargeMah;
        this.platformCv = platformCv;
        this.cycles = cycles;
        this.soh = soh;
        this.calibrated = calibrated;
        this.serial = serial;
    }

    // 反序列化构造函数：seen1 的各位标记哪些字段出现过，缺失的取默认值。
    public BfgSnapshotDto(int seen1, Integer modelCode, Integer soc, Integer packVoltageCv, Integer currentMa, Integer remainMah, Integer ratedMah, Integer fullChargeMah, Integer accumChargeMah, Integer platformCv, Integer cycles, Integer soh, Integer calibrated, String serial) {
        // Bit n of seen1 matches the nth field in declaration order, from 0x1 for modelCode to
        // 0x1000 for serial. Example: seen1 = 0x1003 keeps modelCode, soc and serial and sets the
        // other ten fields to null.
        if ((seen1 & 0x1) == 0) {
            this.modelCode = null;
        } else {
            this.modelCode = modelCode;
        }
        if ((seen1 & 0x2) == 0) {
            this.soc = null;
        } else {
            this.soc = soc;
        }
        if ((seen1 & 0x4) == 0) {
            this.packVoltageCv = null;
        } else {
            this.packVoltageCv = packVoltageCv;
        }
        if ((seen1 & 0x8) == 0) {
            this.currentMa = null;
        } else {
            this.currentMa = currentMa;
        }
        if ((seen1 & 0x10) == 0) {
            this.remainMah = null;
        } else {
            this.remainMah = remainMah;
        }
        if ((seen1 & 0x20) == 0) {
            this.ratedMah = null;
        } else {
            this.ratedMah = ratedMah;
        }
        if ((seen1 & 0x40) == 0) {
            this.fullChargeMah = null;
        } else {
            this.fullChargeMah = fullChargeMah;
        }
        if ((seen1 & 0x80) == 0) {
            this.accumChargeMah = null;
        } else {
            this.accumChargeMah = accumChargeMah;
        }
        if ((seen1 & 0x100) == 0) {
            this.platformCv = null;
        } else {
            this.platformCv = platformCv;
        }
        if ((seen1 & 0x200) == 0) {
            this.cycles = null;
        } else {
            this.cycles = cycles;
        }
        if ((seen1 & 0x400) == 0) {
            this.soh = null;
        } else {
            this.soh = soh;
        }
        if ((seen1 & 0x800) == 0) {
            this.calibrated = null;
        } else {
            this.calibrated = calibrated;
        }
        // serial is the only field whose absent value is "" rather than null.
        if ((seen1 & 0x1000) == 0) {
            this.serial = "";
        } else {
            this.serial = serial;
        }
    }

    @Override
    public boolean equals(Object other) {
        // Fields are compared in declaration order with Intrinsics.areEqual. It treats two nulls
        // as equal and otherwise calls equals, so Integers compare by value, not identity.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof BfgSnapshotDto)) {
            return false;
        }
        BfgSnapshotDto bfgSnapshotDto = (BfgSnapshotDto) other;
        if (!Intrinsics.areEqual(this.modelCode, bfgSnapshotDto.modelCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.soc, bfgSnapshotDto.soc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packVoltageCv, bfgSnapshotDto.packVoltageCv)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentMa, bfgSnapshotDto.currentMa)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remainMah, bfgSnapshotDto.remainMah)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ratedMah, bfgSnapshotDto.ratedMah)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullChargeMah, bfgSnapshotDto.fullChargeMah)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accumChargeMah, bfgSnapshotDto.accumChargeMah)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platformCv, bfgSnapshotDto.platformCv)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cycles, bfgSnapshotDto.cycles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.soh, bfgSnapshotDto.soh)) {
            return false;
        }
        // The last two checks are combined: calibrated must match before serial is compared.
        if (Intrinsics.areEqual(this.calibrated, bfgSnapshotDto.calibrated)) {
            return Intrinsics.areEqual(this.serial, bfgSnapshotDto.serial);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31, using 0 for a null
        // Integer. Example, with only soc = 5 and serial "": the value goes 0*31 = 0, then
        // (0+5)*31 = 155, then ten more multiplications by 31 before serial's hash of 0 is added,
        // all in wrapping int arithmetic.
        int modelCodeHash = (this.modelCode == null ? 0 : this.modelCode.hashCode()) * 31;
        Integer soc = this.soc;
        int socHash = (modelCodeHash + (soc == null ? 0 : soc.hashCode())) * 31;
        Integer packVoltageCv = this.packVoltageCv;
        int packVoltageCvHash = (socHash + (packVoltageCv == null ? 0 : packVoltageCv.hashCode())) * 31;
        Integer currentMa = this.currentMa;
        int currentMaHash = (packVoltageCvHash + (currentMa == null ? 0 : currentMa.hashCode())) * 31;
        Integer remainMah = this.remainMah;
        int remainMahHash = (currentMaHash + (remainMah == null ? 0 : remainMah.hashCode())) * 31;
        Integer ratedMah = this.ratedMah;
        int ratedMahHash = (remainMahHash + (ratedMah == null ? 0 : ratedMah.hashCode())) * 31;
        Integer fullChargeMah = this.fullChargeMah;
        int fullChargeMahHash = (ratedMahHash + (fullChargeMah == null ? 0 : fullChargeMah.hashCode())) * 31;
        Integer accumChargeMah = this.accumChargeMah;
        int accumChargeMahHash = (fullChargeMahHash + (accumChargeMah == null ? 0 : accumChargeMah.hashCode())) * 31;
        Integer platformCv = this.platformCv;
        int platformCvHash = (accumChargeMahHash + (platformCv == null ? 0 : platformCv.hashCode())) * 31;
        Integer cycles = this.cycles;
        int cyclesHash = (platformCvHash + (cycles == null ? 0 : cycles.hashCode())) * 31;
        Integer soh = this.soh;
        int sohHash = (cyclesHash + (soh == null ? 0 : soh.hashCode())) * 31;
        Integer calibrated = this.calibrated;
        // serial is added last, with no null guard, unlike the Integers.
        return ((sohHash + (calibrated != null ? calibrated.hashCode() : 0)) * 31) + this.serial.hashCode();
    }

    @Override
    public String toString() {
        // A null Integer field prints as null, and serial prints as nothing when it holds "".
        StringBuilder sb = new StringBuilder("BfgSnapshotDto(modelCode=");
        sb.append(this.modelCode);
        sb.append(", soc=");
        sb.append(this.soc);
        sb.append(", packVoltageCv=");
        sb.append(this.packVoltageCv);
        sb.append(", currentMa=");
        sb.append(this.currentMa);
        sb.append(", remainMah=");
        sb.append(this.remainMah);
        sb.append(", ratedMah=");
        sb.append(this.ratedMah);
        sb.append(", fullChargeMah=");
        sb.append(this.fullChargeMah);
        sb.append(", accumChargeMah=");
        sb.append(this.accumChargeMah);
        sb.append(", platformCv=");
        sb.append(this.platformCv);
        sb.append(", cycles=");
        sb.append(this.cycles);
        sb.append(", soh=");
        sb.append(this.soh);
        sb.append(", calibrated=");
        sb.append(this.calibrated);
        sb.append(", serial=");
        return sb.append(this.serial).append(")").toString();
    }
}
