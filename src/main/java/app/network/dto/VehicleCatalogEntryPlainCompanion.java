/*
 * Hands out the singleton VehicleCatalogEntrySerializer, for example for decoding catalog lists.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class VehicleCatalogEntryPlainCompanion {

    public final KSerializer<VehicleCatalogEntryPlain> serializer() {
        return VehicleCatalogEntrySerializer.INSTANCE;
    }
}
