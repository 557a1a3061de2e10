/*
 * Converts FirmwareListRequestDto to and from a structure with one required string element,
 * activation_code. deserialize loops over element indices until -1, accepts only index 0, and
 * passes seen1 to the checking constructor, so missing input fails there. serialize always writes
 * the code.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class FirmwareListRequestDtoSerializer implements GeneratedSerializer {

    public static final FirmwareListRequestDtoSerializer INSTANCE = new FirmwareListRequestDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.emotorflash.core.network.FirmwareListRequestDto", INSTANCE, 1);
        // false marks the element as required; serialize writes it without any default check.
        builder.addElement("activation_code", false);
        descriptor = builder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        boolean running = true;
        String activationCode = null;
        int seen1 = 0;
        while (running) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                activationCode = input.decodeStringElement(desc, 0);
                // seen1 is assigned 1 rather than or-ed because there is only one element. A
                // repeated activation_code keeps the last value.
                seen1 = 1;
            } else {
                running = false;
            }
        }
        input.endStructure(desc);
        // The argument order here is (activationCode, seen1), the reverse of the other seen1
        // constructors. If seen1 is still 0, the constructor throws.
        return new FirmwareListRequestDto(activationCode, seen1);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        FirmwareListRequestDto firmwareListRequestDto = (FirmwareListRequestDto) value;
        // The cast runs before the null check, so a value of the wrong type fails with
        // ClassCastException first, while null passes the cast and is caught here.
        Intrinsics.checkNotNullParameter(firmwareListRequestDto, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, firmwareListRequestDto.activationCode);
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
