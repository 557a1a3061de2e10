/*
 * Gives static access to the single BfgReadSpecSerializer used to encode and decode
 * BfgReadSpecDto.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;


public final class BfgReadSpecDtoCompanion {
    public final KSerializer<BfgReadSpecDto> serializer() {
        return BfgReadSpecSerializer.INSTANCE;
    }
}
