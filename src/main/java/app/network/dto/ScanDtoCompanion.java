/*
 * Returns the shared ScanDtoSerializer as ScanDto's typed serializer.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class ScanDtoCompanion {
    public KSerializer<ScanDto> serializer() {
        return ScanDtoSerializer.INSTANCE;
    }
}
