package app.ble;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable holder for one decoded battery reading plus the raw bytes it came from. Every decoded
 * field is a boxed Integer or String and may be null.
 */
public final class BfgDump {

    public final byte[] raw;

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

    public final String serial;

    public final Integer calibrated;

    /**
     * The raw array is stored as passed, without a copy, so later changes by the caller show
     * through this object.
     */
    /**
     * Decodes a profile read, which fetches the gauge's registers from register 0, so a register's
     * number is its byte offset (multi-byte values little-endian): 0x00 model code (the capacity
     * tier), 0x01 SOC %, 0x02 pack voltage (0.01 V), 0x04 current (mA, signed), 0x06 remaining,
     * 0x08 full-charge and 0x0A accumulated charge (mAh, the last 4 bytes), 0x10 cycles, 0x12 SOH %,
     * 0x14 rated capacity (mAh), 0x20 serial (16 ASCII bytes, zero-padded), 0x42 platform voltage
     * (0.01 V), 0x7C calibrated flag. Fields beyond a shorter read stay null.
     */
    public static BfgDump parse(byte[] data) {
        Integer current = le(data, 0x04, 2);
        String serial = data.length < 0x30 ? null : new String(data, 0x20, 16, java.nio.charset.StandardCharsets.US_ASCII).replace("\u0000", "");
        return new BfgDump(data.clone(), le(data, 0x00, 1), le(data, 0x01, 1), le(data, 0x02, 2), current == null ? null : (int) (short) (int) current,
                le(data, 0x06, 2), le(data, 0x14, 2), le(data, 0x08, 2), le(data, 0x0A, 4), le(data, 0x42, 2), le(data, 0x10, 2), le(data, 0x12, 1), serial, le(data, 0x7C, 1));
    }

    private static Integer le(byte[] data, int offset, int size) {
        if (data.length < offset + size) return null;
        int value = 0;
        for (int i = size - 1; i >= 0; i--) value = (value << 8) | (data[offset + i] & 0xFF);
        return value;
    }

    public BfgDump(byte[] raw, Integer modelCode, Integer soc, Integer packVoltageCv, Integer currentMa, Integer remainMah, Integer ratedMah, Integer fullChargeMah, Integer accumChargeMah, Integer platformCv, Integer cycles, Integer soh, String serial, Integer calibrated) {
        this.raw = raw;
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
        this.serial = serial;
        this.calibrated = calibrated;
    }

    public final Integer getCalibrated() {
        return this.calibrated;
    }

    /**
     * Compares every field, nulls included. Two dumps are equal only if all fourteen fields match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BfgDump)) {
            return false;
        }
        BfgDump bfgDump = (BfgDump) other;
        // Intrinsics.areEqual calls equals on the first argument, which for a byte array compares
        // references, not contents.
        return Intrinsics.areEqual(this.raw, bfgDump.raw) && Intrinsics.areEqual(this.modelCode, bfgDump.modelCode) && Intrinsics.areEqual(this.soc, bfgDump.soc) && Intrinsics.areEqual(this.packVoltageCv, bfgDump.packVoltageCv) && Intrinsics.areEqual(this.currentMa, bfgDump.currentMa) && Intrinsics.areEqual(this.remainMah, bfgDump.remainMah) && Intrinsics.areEqual(this.ratedMah, bfgDump.ratedMah) && Intrinsics.areEqual(this.fullChargeMah, bfgDump.fullChargeMah) && Intrinsics.areEqual(this.accumChargeMah, bfgDump.accumChargeMah) && Intrinsics.areEqual(this.platformCv, bfgDump.platformCv) && Intrinsics.areEqual(this.cycles, bfgDump.cycles) && Intrinsics.areEqual(this.soh, bfgDump.soh) && Intrinsics.areEqual(this.serial, bfgDump.serial) && Intrinsics.areEqual(this.calibrated, bfgDump.calibrated);
    }

    public final Integer getCurrentMa() {
        return this.currentMa;
    }

    public final Integer getCycles() {
        return this.cycles;
    }

    public final Integer getFullChargeMah() {
        return this.fullChargeMah;
    }

    public final Integer getModelCode() {
        return this.modelCode;
    }

    public final Integer getPackVoltageCv() {
        return this.packVoltageCv;
    }

    public final Integer getRemainMah() {
        return this.remainMah;
    }

    public final String getSerial() {
        return this.serial;
    }

    public final Integer getSoc() {
        return this.soc;
    }

    public final Integer getSoh() {
        return this.soh;
    }

    /**
     * Standard 31-multiplier fold over all fields. A null field contributes 0. The raw bytes are
     * hashed by content through Arrays.hashCode.
     */
    public int hashCode() {
        return (((((((((((((((((((((((((Arrays.hashCode(this.raw) * 31) + (this.modelCode == null ? 0 : this.modelCode.hashCode())) * 31) + (this.soc == null ? 0 : this.soc.hashCode())) * 31) + (this.packVoltageCv == null ? 0 : this.packVoltageCv.hashCode())) * 31) + (this.currentMa == null ? 0 : this.currentMa.hashCode())) * 31) + (this.remainMah == null ? 0 : this.remainMah.hashCode())) * 31) + (this.ratedMah == null ? 0 : this.ratedMah.hashCode())) * 31) + (this.fullChargeMah == null ? 0 : this.fullChargeMah.hashCode())) * 31) + (this.accumChargeMah == null ? 0 : this.accumChargeMah.hashCode())) * 31) + (this.platformCv == null ? 0 : this.platformCv.hashCode())) * 31) + (this.cycles == null ? 0 : this.cycles.hashCode())) * 31) + (this.soh == null ? 0 : this.soh.hashCode())) * 31) + (this.serial == null ? 0 : this.serial.hashCode())) * 31) + (this.calibrated != null ? this.calibrated.hashCode() : 0);
    }

    public String toString() {
        // Arrays.toString prints the raw bytes as signed decimals, for example [1, -2].
        return "BfgDump(raw=" + Arrays.toString(this.raw) + ", modelCode=" + this.modelCode + ", soc=" + this.soc + ", packVoltageCv=" + this.packVoltageCv + ", currentMa=" + this.currentMa + ", remainMah=" + this.remainMah + ", ratedMah=" + this.ratedMah + ", fullChargeMah=" + this.fullChargeMah + ", accumChargeMah=" + this.accumChargeMah + ", platformCv=" + this.platformCv + ", cycles=" + this.cycles + ", soh=" + this.soh + ", serial=" + this.serial + ", calibrated=" + this.calibrated + ')';
    }
}
