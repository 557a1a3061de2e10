package app.network.dto;

import X2.KSerializer;

public final class BfgPlatformDtoCompanion {
    
    /**
     * Returns the shared generated serializer for BfgPlatformDto.
     */
    public final KSerializer serializer() {
        return BfgPlatformDtoSerializer.INSTANCE;
    }
}
