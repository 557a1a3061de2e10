/*
 * Holds one protocol configuration as a value object: a generation string, optional firmware
 * bytes, and two ints. equals, hashCode and toString all treat the byte array by content.
 */
package app.ble;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ProtoCfg {

    public final String gen;

    /**
     * May be null and is stored without copying.
     */
    public final byte[] fwData;

    public final int btId;

    public final int sync2;

    public ProtoCfg(String gen, byte[] fwData, int btId, int sync2) {
        Intrinsics.checkNotNullParameter(gen, "gen");
        this.gen = gen;
        this.fwData = fwData;
        this.btId = btId;
        this.sync2 = sync2;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProtoCfg)) {
            return false;
        }
        ProtoCfg protoCfg = (ProtoCfg) other;
        // Arrays.equals compares contents, so two configs holding equal bytes in different arrays
        // are equal, and null matches only null.
        return Intrinsics.areEqual(this.gen, protoCfg.gen) && this.btId == protoCfg.btId && this.sync2 == protoCfg.sync2 && Arrays.equals(this.fwData, protoCfg.fwData);
    }

    public int hashCode() {
        int genHash = this.gen.hashCode() * 31;
        byte[] data = this.fwData;
        // The array is hashed by content to agree with equals, and a null array contributes 0.
        return ((((genHash + (data != null ? Arrays.hashCode(data) : 0)) * 31) + this.btId) * 31) + this.sync2;
    }

    public String toString() {
        String fwText = Arrays.toString(this.fwData);
        return "ProtoCfg(gen=" + this.gen + ", fwData=" + fwText + ", btId=" + this.btId + ", sync2=" + this.sync2 + ")";
    }
}
