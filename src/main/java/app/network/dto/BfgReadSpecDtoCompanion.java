package app.network.dto;

import X2.KSerializer;

/**
 * Companion that hands out the generated serializer for BfgReadSpecDto.
 */
public final class BfgReadSpecDtoCompanion {
    public final KSerializer serializer() {
        return BfgReadSpecSerializer.INSTANCE;
    }
}
