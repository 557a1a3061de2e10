/*
 * Returns BfgSnapshotDtoSerializer.INSTANCE as the serializer for BfgSnapshotDto.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class BfgSnapshotDtoCompanion {
    public final KSerializer<BfgSnapshotDto> serializer() {
        return BfgSnapshotDtoSerializer.INSTANCE;
    }
}
