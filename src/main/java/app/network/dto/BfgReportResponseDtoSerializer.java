/*
 * Serializer for BfgReportResponseDto, used through one shared INSTANCE. The static descriptor
 * declares one optional element, ok. deserialize reads elements until the decoder reports the end
 * and records presence in a mask that the DTO constructor uses for its default. serialize drops ok
 * when it is false unless the format asks for defaults, so a false value round-trips as an absent
 * field that decodes back to false.
 */
package app.network.dto;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class BfgReportResponseDtoSerializer implements GeneratedSerializer {
    public static final BfgReportResponseDtoSerializer INSTANCE = new BfgReportResponseDtoSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is assigned by its field initializer before this block runs, so it is non-null
        // here. The count 1 must match the number of addElement calls.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.emotorflash.core.network.BfgReportResponseDto", INSTANCE, 1);
        serialDescriptor.addElement("ok", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array position 0 matches element ok.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = BfgReportResponseDtoSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // b is the loop flag; it is cleared when decodeElementIndex returns -1, the
        // end-of-structure marker.
        int b = 1;
        int seen = 0;
        boolean ok = false;
        while (b != 0) {
            final int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    // Only index 0 exists, so any other index fails instead of being skipped.
                    throw new UnknownFieldException(index);
                }
                ok = input.decodeBooleanElement(descriptor, 0);
                // Bit 0 tells the constructor that ok was present.
                seen = 1;
                continue;
            }
            b = 0;
        }

        input.endStructure(descriptor);
        return new BfgReportResponseDto(seen, ok);
    }

    @Override
    public final void serialize(final Encoder encoder, final Object object) {
        BfgReportResponseDto value = (BfgReportResponseDto) object;
        final SerialDescriptor descriptor = BfgReportResponseDtoSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // the default value is only written when the format asks for defaults
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.ok) {
            output.encodeBooleanElement(descriptor, 0, value.ok);
        }

        output.endStructure(descriptor);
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
