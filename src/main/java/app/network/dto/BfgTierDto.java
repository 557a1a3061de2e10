/*
 * Holds one tier record that a generated deserializer builds: a numeric code, a map of rated
 * capacity per platform and a charge cutoff. The constructor takes a presence bitmask, so code and
 * cutoff are required and the map falls back to empty. Equality, hashing and the text form all
 * cover the same three fields in the same order.
 */
package app.network.dto;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

public final class BfgTierDto {

    public static final BfgTierDtoCompanion Companion = new BfgTierDtoCompanion();
    /**
     * Child serializer table indexed by field position; only slot 1 is filled, with the
     * String-to-Int map serializer for ratedMahByPlatform.
     */
    public static final KSerializer[] serializers;
    public final int chargeCutoffMa;
    public final int code;
    public final Map<String, Integer> ratedMahByPlatform;

    static {
        KSerializer[] serializerArr = new KSerializer[3];
        serializerArr[1] = new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE);
        serializers = serializerArr;
    }

    public BfgTierDto(int seen, int code, Map ratedMahByPlatform, int chargeCutoffMa) {
        // Mask 5 requires bits 1 and 4, which are code and chargeCutoffMa; for example seen 3
        // gives 3 & 5 = 1, so the missing-field error is raised.
        if (5 != (seen & 5)) {
            BfgTierDtoSerializer serializer = BfgTierDtoSerializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(seen, 5, serializer.getDescriptor());
            throw null;
        }
        this.code = code;
        // Bit 2 marks the map as present; when it is absent the field becomes an empty map rather
        // than null.
        if ((seen & 2) == 0) {
            this.ratedMahByPlatform = MapsKt.emptyMap();
        } else {
            this.ratedMahByPlatform = ratedMahByPlatform;
        }
        this.chargeCutoffMa = chargeCutoffMa;
    }

    public final int getChargeCutoffMa() {
        return this.chargeCutoffMa;
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BfgTierDto)) {
            return false;
        }
        BfgTierDto value = (BfgTierDto) obj;
        return this.code == value.code && Intrinsics.areEqual(this.ratedMahByPlatform, value.ratedMahByPlatform) && this.chargeCutoffMa == value.chargeCutoffMa;
    }

    @Override
    public final int hashCode() {
        // Follows the field order used by equals: (code * 31 + map hash) * 31 + cutoff hash.
        return Integer.hashCode(this.chargeCutoffMa) + ((this.ratedMahByPlatform.hashCode() + (Integer.hashCode(this.code) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "BfgTierDto(code=" + this.code + ", ratedMahByPlatform=" + this.ratedMahByPlatform + ", chargeCutoffMa=" + this.chargeCutoffMa + ")";
    }
}
