package app.network.dto;

public final class ScanDtoCompanion {
    /**
     * Returns the shared serializer instance.
     */
    public X2.a_2 serializer() {
        return ScanDtoSerializer.INSTANCE;
    }
}
