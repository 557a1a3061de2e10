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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class BfgPlanParamsDtoSerializer implements GeneratedSerializer {

    public static final BfgPlanParamsDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        BfgPlanParamsDtoSerializer serializer = new BfgPlanParamsDtoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("app.network.dto.BfgPlanParamsDto", serializer, 3);
        // true marks each field optional, so a missing key leaves null and no field mask is
        // needed.
        builder.addElement("tier_code", true);
        builder.addElement("platform_code", true);
        builder.addElement("rated_mah", true);
        descriptor = builder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The nullable wrapper lets a JSON null decode to null instead of failing.
        KSerializer nullableInt = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        return new KSerializer[]{nullableInt, nullableInt, nullableInt};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        Integer[] values = new Integer[3];
        while (true) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            if (index < 0 || index > 2) {
                throw new UnknownFieldException(index);
            }
            // The previous value is passed in; with a repeated key the last one wins, and an
            // explicit JSON null gives null.
            values[index] = (Integer) input.decodeNullableSerializableElement(desc, index, IntSerializer.INSTANCE, values[index]);
        }
        input.endStructure(desc);
        // No missing-field check: every field is optional.
        return new BfgPlanParamsDto(values[0], values[1], values[2]);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        BfgPlanParamsDto dto = (BfgPlanParamsDto) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Array order must match the descriptor indexes 0 to 2.
        Integer[] values = {dto.tierCode, dto.platformCode, dto.ratedMah};
        for (int i = 0; i < 3; i++) {
            // A null field is written only when the encoder asks for defaults. With ApiClient's
            // Json, encodeDefaults keeps its default of false, so all-null params encode as {}.
            if (output.shouldEncodeElementDefault(desc, i) || values[i] != null) {
                output.encodeNullableSerializableElement(desc, i, IntSerializer.INSTANCE, values[i]);
            }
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
