package app.network.dto;

/**
 * Returns the shared serializer instance for VehicleCatalogEntryPlain.
 */
public final class VehicleCatalogEntryPlainCompanion {

    public final X2.a_2 serializer() {
        return VehicleCatalogEntrySerializer.INSTANCE;
    }
}
