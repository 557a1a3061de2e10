package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class ReportRequestDtoCompanion {

    /**
     * Returns the singleton serializer; nothing is built per call.
     */
    public final KSerializer<ReportRequestDto> serializer() {
        return ReportRequestDtoSerializer.INSTANCE;
    }
}
