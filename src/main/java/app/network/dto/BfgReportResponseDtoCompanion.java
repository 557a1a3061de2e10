/*
 * Hands out the shared BfgReportResponseDtoSerializer singleton.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class BfgReportResponseDtoCompanion {
    public final KSerializer<BfgReportResponseDto> serializer() {
        return BfgReportResponseDtoSerializer.INSTANCE;
    }
}
