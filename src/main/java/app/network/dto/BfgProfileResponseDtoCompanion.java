/*
 * Hands out the singleton BfgProfileResponseSerializer for decode and encode calls.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class BfgProfileResponseDtoCompanion {

    public final KSerializer<BfgProfileResponseDto> serializer() {
        return BfgProfileResponseSerializer.INSTANCE;
    }
}
