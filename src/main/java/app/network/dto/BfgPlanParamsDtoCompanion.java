package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class BfgPlanParamsDtoCompanion {

    /**
     * Holds no state; it hands out the single shared serializer.
     */
    public final KSerializer<BfgPlanParamsDto> serializer() {
        return BfgPlanParamsDtoSerializer.INSTANCE;
    }
}
