/*
 * Converts BfgReadSpecDto, three integers cmd, reg and len, to and from kotlinx.serialization
 * elements. deserialize accepts the elements in any order, records each in a bit mask, and passes
 * mask and values to the BfgReadSpecDto constructor. serialize writes all three in index order,
 * since none has a default. The descriptor marks every element required.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class BfgReadSpecSerializer implements GeneratedSerializer {

    public static final BfgReadSpecSerializer INSTANCE = new BfgReadSpecSerializer();

    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // One IntSerializer per element, in the descriptor's index order.
        return new KSerializer[]{intSerializer, intSerializer, intSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        boolean reading = true;
        // Bits 1, 2 and 4 mark cmd, reg and len; a complete record yields 7.
        int seen = 0;
        // Each value starts at 0 and stays 0 if its element is absent; only the mask tells an
        // absent value from a real 0.
        int cmd = 0;
        int reg = 0;
        int len = 0;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // -1 ends the loop; an index above 2 raises UnknownFieldException.
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                cmd = beginStructure.decodeIntElement(descriptor2, 0);
                seen |= 1;
            } else if (decodeElementIndex == 1) {
                reg = beginStructure.decodeIntElement(descriptor2, 1);
                seen |= 2;
            } else {
                if (decodeElementIndex != 2) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                len = beginStructure.decodeIntElement(descriptor2, 2);
                seen |= 4;
            }
        }
        beginStructure.endStructure(descriptor2);
        return new BfgReadSpecDto(seen, cmd, reg, len);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        BfgReadSpecDto bfgReadSpecDto = (BfgReadSpecDto) value;
        Intrinsics.checkNotNullParameter(bfgReadSpecDto, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // No shouldEncodeElementDefault check here: required elements are always written, so a 0
        // still appears in the output.
        beginStructure.encodeIntElement(descriptor2, 0, bfgReadSpecDto.cmd);
        beginStructure.encodeIntElement(descriptor2, 1, bfgReadSpecDto.reg);
        beginStructure.encodeIntElement(descriptor2, 2, bfgReadSpecDto.len);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Three elements; each false marks the element required, and the count 3 must match the
        // addElement calls.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.emotorflash.core.network.BfgReadSpecDto", INSTANCE, 3);
        serialDescriptor.addElement("cmd", false);
        serialDescriptor.addElement("reg", false);
        serialDescriptor.addElement("len", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
