/*
 * Describes optional scan filters decoded by kotlinx.serialization: service UUID and name-prefix
 * lists, a name regex, a manufacturer id and a manufacturerDataPrefixB64 string. Every field is
 * optional, and both constructors use the same defaults: null for the lists and
 * manufacturerDataPrefixB64, the empty string for nameRegex, and 0 for the id. An object built by
 * the no-argument constructor therefore equals one decoded with no fields present.
 * $childSerializers supplies list serializers for the first two elements.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;
import java.util.Objects;

public final class ScanDto {
    /**
     * Slots 0 and 1 decode the two string lists. The other three elements have null slots.
     */
    public static final KSerializer[] $childSerializers = {
            new ArrayListSerializer(StringSerializer.INSTANCE),
            new ArrayListSerializer(StringSerializer.INSTANCE),
            null, null, null};
    public static final ScanDtoCompanion Companion = new ScanDtoCompanion();
    public final java.util.List<java.lang.String> serviceUuids;
    public final java.util.List<java.lang.String> namePrefixes;
    public final java.lang.String nameRegex;
    public final int manufacturerId;
    public final java.lang.String manufacturerDataPrefixB64;
    
    /**
     * These values must stay in step with the absent-field branches of the mask constructor,
     * otherwise default-built and decoded objects stop being equal.
     */
    public ScanDto() {
        super();
        this.serviceUuids = null;
        this.namePrefixes = null;
        this.nameRegex = "";
        this.manufacturerId = 0;
        this.manufacturerDataPrefixB64 = null;
    }
    
    /** Deserialization constructor: bits in {@code seen} mark the fields that were present. */
    public ScanDto(int seen, java.util.List<java.lang.String> serviceUuids, java.util.List<java.lang.String> namePrefixes, java.lang.String nameRegex, int manufacturerId, java.lang.String manufacturerDataPrefixB64) {
        super();
        // Bit n marks element n in declaration order. Example: seen = 0b01100 = 12 keeps nameRegex
        // and manufacturerId and defaults the other three.
        if ((seen & 1) == 0) {
            this.serviceUuids = null;
        } else {
            this.serviceUuids = serviceUuids;
        }
        if ((seen & 2) == 0) {
            this.namePrefixes = null;
        } else {
            this.namePrefixes = namePrefixes;
        }
        if ((seen & 4) == 0) {
            this.nameRegex = "";
        } else {
            this.nameRegex = nameRegex;
        }
        if ((seen & 8) == 0) {
            this.manufacturerId = 0;
        } else {
            this.manufacturerId = manufacturerId;
        }
        if ((seen & 0x10) == 0) {
            this.manufacturerDataPrefixB64 = null;
        } else {
            this.manufacturerDataPrefixB64 = manufacturerDataPrefixB64;
        }
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScanDto)) {
            return false;
        }
        ScanDto that = (ScanDto) other;
        if (!Objects.equals(serviceUuids, that.serviceUuids)) {
            return false;
        }
        if (!Objects.equals(namePrefixes, that.namePrefixes)) {
            return false;
        }
        if (!Objects.equals(nameRegex, that.nameRegex)) {
            return false;
        }
        if (manufacturerId != that.manufacturerId) {
            return false;
        }
        if (!Objects.equals(manufacturerDataPrefixB64, that.manufacturerDataPrefixB64)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // Nullable fields contribute 0, so two objects with null lists, which Objects.equals
        // treats as equal, also hash equally.
        int result = serviceUuids == null ? 0 : serviceUuids.hashCode();
        result = result * 31 + (namePrefixes == null ? 0 : namePrefixes.hashCode());
        result = result * 31 + nameRegex.hashCode();
        result = result * 31 + Integer.hashCode(manufacturerId);
        return result * 31 + (manufacturerDataPrefixB64 != null ? manufacturerDataPrefixB64.hashCode() : 0);
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        return new StringBuilder("ScanDto(serviceUuids=").append(serviceUuids).append(", namePrefixes=").append(namePrefixes)
                .append(", nameRegex=").append(nameRegex).append(", manufacturerId=").append(manufacturerId)
                .append(", manufacturerDataPrefixB64=").append(manufacturerDataPrefixB64).append(")").toString();
    }
}
