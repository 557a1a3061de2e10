package app.network.dto;

import X2.KSerializer;

public final class BfgProfileDtoCompanion {
    
    /**
     * Returns the shared generated serializer for BfgProfileDto.
     */
    public final KSerializer serializer() {
        return BfgProfileDtoSerializer.INSTANCE;
    }
}
