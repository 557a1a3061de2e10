/*
 * Returns the BfgProfileDtoSerializer singleton used to encode and decode profiles.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;


public final class BfgProfileDtoCompanion {
    
    public final KSerializer<BfgProfileDto> serializer() {
        return BfgProfileDtoSerializer.INSTANCE;
    }
}
