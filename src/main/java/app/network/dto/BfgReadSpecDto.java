/*
 * Holds three ints, cmd, reg and len, with value equality, a matching hash and a readable
 * toString. Instances come from BfgReadSpecSerializer, which passes a bitmask of the elements it
 * saw.
 */
package app.network.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class BfgReadSpecDto {
    public static final BfgReadSpecDtoCompanion Companion = new BfgReadSpecDtoCompanion();
    public final int cmd;
    public final int len;
    public final int reg;

    /**
     * seen must have its low three bits set. For example, seen 5 gives 5 & 7 = 5, which is not 7,
     * so the missing-field exception names the absent element.
     */
    public BfgReadSpecDto(int seen, int cmd, int reg, int len) {
        // all three fields are required
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, BfgReadSpecSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.cmd = cmd;
        this.reg = reg;
        this.len = len;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BfgReadSpecDto)) {
            return false;
        }
        BfgReadSpecDto bfgReadSpecDto = (BfgReadSpecDto) obj;
        if (this.cmd != bfgReadSpecDto.cmd) {
            return false;
        }
        if (this.reg != bfgReadSpecDto.reg) {
            return false;
        }
        return this.len == bfgReadSpecDto.len;
    }

    @Override
    public final int hashCode() {
        // Equals (cmd * 31 + reg) * 31 + len, because Integer.hashCode returns the value itself.
        // For example, cmd 1, reg 2, len 3 give 1026.
        return Integer.hashCode(this.len) + (Integer.hashCode(this.cmd) * 31 + Integer.hashCode(this.reg)) * 31;
    }

    @Override
    public final String toString() {
        return "BfgReadSpecDto(cmd=" + this.cmd + ", reg=" + this.reg + ", len=" + this.len + ")";
    }
}
