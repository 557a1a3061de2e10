package app.network.dto;

/**
 * Exposes the generated serializer for BfgReportResponseDto.
 */
public final class BfgReportResponseDtoCompanion {
    public final X2.a_2 serializer() {
        return BfgReportResponseDtoSerializer.INSTANCE;
    }
}
