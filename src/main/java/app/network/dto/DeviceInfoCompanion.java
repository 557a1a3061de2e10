package app.network.dto;

import kotlinx.serialization.KSerializer;

/**
 * Always hands out the same singleton serializer, because DeviceInfo has no fields.
 */
public final class DeviceInfoCompanion {

    public final KSerializer<DeviceInfo> serializer() {
        return DeviceInfoSerializer.INSTANCE;
    }
}
