/*
 * Hands out the singleton BfgProfileRequestDtoSerializer for decode and encode calls.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class BfgProfileRequestDtoCompanion {

    public final KSerializer<BfgProfileRequestDto> serializer() {
        return BfgProfileRequestDtoSerializer.INSTANCE;
    }
}
