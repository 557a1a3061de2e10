package app.network.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for DeviceInfo, a class with no elements: it writes {} and reads an object whose
 * keys are all unknown (accepted only when the Json ignores unknown keys).
 */
public final class DeviceInfoSerializer implements GeneratedSerializer {

    public static final DeviceInfoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The instance is created before the descriptor because the descriptor constructor takes
        // the serializer itself.
        DeviceInfoSerializer serializer = new DeviceInfoSerializer();
        INSTANCE = serializer;
        // Zero elements, so the encoded form is always the empty object {}.
        descriptor = new PluginGeneratedSerialDescriptor("app.network.dto.DeviceInfo", serializer, 0);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // With no elements, any index other than DECODE_DONE can only mean an unexpected field, so
        // decoding fails.
        int index = input.decodeElementIndex(desc);
        if (index != CompositeDecoder.DECODE_DONE) {
            throw new UnknownFieldException(index);
        }
        input.endStructure(desc);
        // seen1 is 0 because there are no presence bits to set.
        return new DeviceInfo(0);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SerialDescriptor desc = descriptor;
        // The value is never read; every instance encodes the same way.
        CompositeEncoder output = encoder.beginStructure(desc);
        output.endStructure(desc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
