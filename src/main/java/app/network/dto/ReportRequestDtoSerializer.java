package app.network.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ReportRequestDtoSerializer implements GeneratedSerializer {

    public static final ReportRequestDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The instance is created before the descriptor, which needs it as its serializer.
        ReportRequestDtoSerializer serializer = new ReportRequestDtoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("app.network.dto.ReportRequestDto", serializer, 3);
        // false marks the element as required; the presence bits for indexes 0 and 1 are checked
        // by the deserializing constructor.
        builder.addElement("status", false);
        builder.addElement("stage", false);
        // true marks detail as optional, so a body without it still decodes.
        builder.addElement("detail", true);
        descriptor = builder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // This order must match the element indexes 0, 1 and 2 declared above.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        int seen1 = 0;
        String status = null;
        String stage = null;
        String detail = null;
        while (true) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            } else if (index == 0) {
                status = input.decodeStringElement(desc, 0);
                seen1 |= 1;
            } else if (index == 1) {
                stage = input.decodeStringElement(desc, 1);
                seen1 |= 2;
            } else if (index == 2) {
                // The previous detail is passed as the old value for when a key repeats.
                detail = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, detail);
                seen1 |= 4;
            } else {
                // Indexes outside 0..2 are unknown. Unknown keys a Json instance ignores never
                // reach this point.
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // Missing required fields are reported by the constructor, not here.
        return new ReportRequestDto(seen1, status, stage, detail);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ReportRequestDto dto = (ReportRequestDto) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, dto.status);
        output.encodeStringElement(desc, 1, dto.stage);
        // A null detail is left out unless the format asks for default values to be encoded, for
        // example encodeDefaults in Json.
        if (output.shouldEncodeElementDefault(desc, 2) || dto.detail != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, dto.detail);
        }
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
