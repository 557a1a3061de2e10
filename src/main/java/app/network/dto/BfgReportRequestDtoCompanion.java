package app.network.dto;

import X2.KSerializer;

/**
 * Companion that hands out the generated serializer for BfgReportRequestDto.
 */
public final class BfgReportRequestDtoCompanion {
    public final KSerializer serializer() {
        return BfgReportRequestDtoSerializer.INSTANCE;
    }
}
