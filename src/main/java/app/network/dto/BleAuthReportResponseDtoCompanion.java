package app.network.dto;

import kotlinx.serialization.KSerializer;

/**
 * Companion for BleAuthReportResponseDto. It holds one shared serializer that keeps the whole body
 * as a JsonObject and writes that same object back out.
 */
public final class BleAuthReportResponseDtoCompanion {

    private static final KSerializer<BleAuthReportResponseDto> SERIALIZER =
            new JsonObjectBodySerializer<BleAuthReportResponseDto>(raw -> new BleAuthReportResponseDto(raw), dto -> dto.raw);

    public final KSerializer<BleAuthReportResponseDto> serializer() {
        return SERIALIZER;
    }
}
