/*
 * Holds one platform entry decoded by kotlinx.serialization. The generated serializer, reached
 * through Companion, records which properties arrived as bits of a presence mask and calls the
 * mask constructor. That constructor rejects input lacking any of the four integers and fills a
 * missing per-tier map with an empty map. $childSerializers lends the serializer the map's element
 * serializer. equals, hashCode and toString cover all five fields.
 */
package app.network.dto;

import kotlin.collections.MapsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import java.util.Map;
import java.util.Objects;

public final class BfgPlatformDto {
    /**
     * Indexed by element position. The four int fields need no child serializer, so their slots
     * are null. Slot 4 decodes an object of string keys to int values.
     */
    public static final KSerializer[] $childSerializers = {
            null, null, null, null,
            new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE)};
    public static final BfgPlatformDtoCompanion Companion = new BfgPlatformDtoCompanion();
    public final int code;
    public final int volts;
    public final int fullChargeCv;
    public final int emptyCv;
    public final java.util.Map<java.lang.String, java.lang.Integer> emptyCvByTier;
    
    /** Deserialization constructor: the first four fields are required. */
    public BfgPlatformDto(int seen, int code, int volts, int fullChargeCv, int emptyCv, java.util.Map<java.lang.String, java.lang.Integer> emptyCvByTier) {
        super();
        // Bits 0 to 3 mark code, volts, fullChargeCv and emptyCv, and all four must be set.
        // Example: seen = 0b10111 masks to 0b0111, which is 7 and not 15, so decoding fails on the
        // missing emptyCv.
        if (15 != (seen & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, BfgPlatformDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        this.volts = volts;
        this.fullChargeCv = fullChargeCv;
        this.emptyCv = emptyCv;
        // Bit 4 is emptyCvByTier. When it is absent the field gets an empty map instead of null,
        // so hashCode can call it directly.
        if ((seen & 0x10) == 0) {
            this.emptyCvByTier = MapsKt.emptyMap();
        } else {
            this.emptyCvByTier = emptyCvByTier;
        }
    }
    
    public final int getCode() {
        return code;
    }
    
    public final int getFullChargeCv() {
        return fullChargeCv;
    }
    
    public final int getEmptyCv() {
        return emptyCv;
    }
    
    public final java.util.Map<java.lang.String, java.lang.Integer> getEmptyCvByTier() {
        return emptyCvByTier;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BfgPlatformDto)) {
            return false;
        }
        BfgPlatformDto that = (BfgPlatformDto) other;
        if (code != that.code) {
            return false;
        }
        if (volts != that.volts) {
            return false;
        }
        if (fullChargeCv != that.fullChargeCv) {
            return false;
        }
        if (emptyCv != that.emptyCv) {
            return false;
        }
        if (!Objects.equals(emptyCvByTier, that.emptyCvByTier)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        int result = Integer.hashCode(code);
        result = result * 31 + Integer.hashCode(volts);
        result = result * 31 + Integer.hashCode(fullChargeCv);
        result = result * 31 + Integer.hashCode(emptyCv);
        return result * 31 + emptyCvByTier.hashCode();
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        return "BfgPlatformDto(code=" + code + ", volts=" + volts + ", fullChargeCv=" + fullChargeCv + ", emptyCv=" + emptyCv
                + ", emptyCvByTier=" + emptyCvByTier + ")";
    }
}
