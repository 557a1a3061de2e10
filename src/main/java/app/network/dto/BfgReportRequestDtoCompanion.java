/*
 * Returns the shared BfgReportRequestDtoSerializer instance, so callers can encode or decode
 * BfgReportRequestDto.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;


public final class BfgReportRequestDtoCompanion {
    public final KSerializer<BfgReportRequestDto> serializer() {
        return BfgReportRequestDtoSerializer.INSTANCE;
    }
}
