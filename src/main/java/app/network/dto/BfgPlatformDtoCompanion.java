/*
 * Gives callers the shared BfgPlatformDto serializer singleton.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;


public final class BfgPlatformDtoCompanion {
    
    public final KSerializer<BfgPlatformDto> serializer() {
        return BfgPlatformDtoSerializer.INSTANCE;
    }
}
