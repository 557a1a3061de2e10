/*
 * Carries a board profile decoded by kotlinx.serialization: a board number, a read spec, lists of
 * tiers, platforms and operations, and a warning text. BfgProfileDtoSerializer fills a presence
 * mask while decoding and calls the mask constructor. That constructor enforces the two required
 * fields and substitutes defaults for the rest. The serializer also takes the three list
 * serializers from $childSerializers and compares against the same defaults to omit them on
 * output. Equality and hashing cover all six fields.
 */
package app.network.dto;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;
import java.util.Objects;

public final class BfgProfileDto {
    /**
     * Positions 2 to 4 hold list serializers for tiers, platforms and operations.
     * BfgProfileDtoSerializer picks the serializers for board, read and warning directly, so their
     * slots are null.
     */
    public static final KSerializer[] $childSerializers = {
            null, null,
            new ArrayListSerializer(BfgTierDtoSerializer.INSTANCE),
            new ArrayListSerializer(BfgPlatformDtoSerializer.INSTANCE),
            new ArrayListSerializer(StringSerializer.INSTANCE),
            null};
    public static final BfgProfileDtoCompanion Companion = new BfgProfileDtoCompanion();
    
    public final int board;
    
    public final BfgReadSpecDto read;
    
    public final List<BfgTierDto> tiers;

    public final List<BfgPlatformDto> platforms;

    public final List<String> operations;

    public final String warning;

    /** Deserialization constructor: {@code board} and {@code read} are required. */
    public BfgProfileDto(int seen, int board, BfgReadSpecDto read, List tiers, List platforms, List operations, String warning) {
        // Mask 3 covers bit 0 (board) and bit 1 (read). For example, seen = 0b111101 masks to 1,
        // lacks bit 1, and throws MissingFieldException.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, BfgProfileDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.board = board;
        this.read = read;
        // One empty list serves every absent list field, so missing tiers, platforms or operations
        // become empty lists rather than null.
        List emptyList = CollectionsKt.emptyList();
        if ((seen & 4) == 0) {
            this.tiers = emptyList;
        } else {
            this.tiers = tiers;
        }
        if ((seen & 8) == 0) {
            this.platforms = emptyList;
        } else {
            this.platforms = platforms;
        }
        if ((seen & 0x10) == 0) {
            this.operations = emptyList;
        } else {
            this.operations = operations;
        }
        // Bit 5 is warning. An absent warning becomes the empty string, which the serializer also
        // treats as the default to skip.
        if ((seen & 0x20) == 0) {
            this.warning = "";
        } else {
            this.warning = warning;
        }
    }

    public final List<String> getOperations() {
        return operations;
    }

    public final String getWarning() {
        return warning;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BfgProfileDto)) {
            return false;
        }
        BfgProfileDto that = (BfgProfileDto) other;
        if (board != that.board) {
            return false;
        }
        if (!Objects.equals(read, that.read)) {
            return false;
        }
        if (!Objects.equals(tiers, that.tiers)) {
            return false;
        }
        if (!Objects.equals(platforms, that.platforms)) {
            return false;
        }
        if (!Objects.equals(operations, that.operations)) {
            return false;
        }
        if (!Objects.equals(warning, that.warning)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(board);
        result = result * 31 + read.hashCode();
        result = result * 31 + tiers.hashCode();
        result = result * 31 + platforms.hashCode();
        result = result * 31 + operations.hashCode();
        return result * 31 + warning.hashCode();
    }

    @Override
    public final String toString() {
        return "BfgProfileDto(board=" + board + ", read=" + read + ", tiers=" + tiers + ", platforms=" + platforms
                + ", operations=" + operations + ", warning=" + warning + ")";
    }
}
