package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class ReportResponseDtoCompanion {

    /**
     * One shared instance. It wraps the whole body object into a dto on read and writes raw back
     * unchanged.
     */
    private static final KSerializer<ReportResponseDto> SERIALIZER =
            new JsonObjectBodySerializer<ReportResponseDto>(raw -> new ReportResponseDto(raw), dto -> dto.raw);

    public final KSerializer<ReportResponseDto> serializer() {
        return SERIALIZER;
    }
}
