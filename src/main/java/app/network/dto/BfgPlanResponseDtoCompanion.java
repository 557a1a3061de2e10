/*
 * Returns the shared BfgPlanResponseDtoSerializer as this DTO's typed serializer.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class BfgPlanResponseDtoCompanion {
    public KSerializer<BfgPlanResponseDto> serializer() {
        return BfgPlanResponseDtoSerializer.INSTANCE;
    }
}
