package app.network.dto;

import kotlinx.serialization.KSerializer;

/**
 * The optional device_info object of EnrollRequestPlain. EnrollParams sends null, so this class
 * carries no fields and encodes as an empty JSON object.
 */
public final class DeviceInfo {

    /**
     * Every DeviceInfo equals every other one, because the class has no state.
     */
    public static final DeviceInfoCompanion Companion = new DeviceInfoCompanion();

    public DeviceInfo() {
    }

    // Deserializing constructor; seen1 has no bits to check.
    public DeviceInfo(int seen1) {
    }

    public static KSerializer<DeviceInfo> serializer() {
        return Companion.serializer();
    }

    /**
     * Equality is by type alone, so hashCode has to be a constant.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof DeviceInfo;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "DeviceInfo()";
    }
}
