package app.network.dto;

public final class FirmwarePayloadDtoCompanion {

    /**
     * Always returns the same shared serializer instance.
     */
    public final X2.a_2 serializer() {
        return FirmwarePayloadDtoSerializer.INSTANCE;
    }
}
