/*
 * Returns BfgTierDtoSerializer.INSTANCE as the serializer for BfgTierDto.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class BfgTierDtoCompanion {
    public final KSerializer<BfgTierDto> serializer() {
        return BfgTierDtoSerializer.INSTANCE;
    }
}
