/*
 * Converts ActivationSummaryPlain to and from kotlinx.serialization's element-by-element form. A
 * static descriptor lists the six element names in field order, with only status marked required.
 * deserialize reads elements in whatever order the decoder yields them, records each in a bit
 * mask, and hands mask and values to the data class constructor, which enforces the required
 * field. serialize always writes status, and writes each other field only when the encoder wants
 * defaults or the value differs from its default. The element order in the descriptor,
 * childSerializers and the index switches must stay aligned.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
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
import kotlinx.serialization.internal.StringSerializer;

public final class ActivationSummarySerializer implements GeneratedSerializer {

    /**
     * Assigned before the static block below runs, because static initializers run in textual
     * order, so the descriptor constructor receives a non-null instance.
     */
    public static final ActivationSummarySerializer INSTANCE = new ActivationSummarySerializer();

    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer nullableString = BuiltinSerializersKt.getNullable(stringSerializer);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // Order matches the descriptor indices; index 1 uses the nullable wrapper because boundSn
        // may be null.
        return new KSerializer[]{stringSerializer, nullableString, intSerializer, intSerializer, intSerializer, intSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        String status = null;
        String boundSn = null;
        // Bit i is set once element i has been read; the data class constructor turns missing bits
        // into defaults or, for bit 0, an exception.
        int seen = 0;
        int flashLimit = 0;
        int flashUsed = 0;
        int restoreLimit = 0;
        int restoreUsed = 0;
        boolean reading = true;
        while (reading) {
            // -1 is the decoder's end-of-structure signal and ends the loop; any index above 5
            // means input and descriptor disagree and raises UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            switch (decodeElementIndex) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    status = beginStructure.decodeStringElement(descriptor2, 0);
                    seen |= 1;
                    break;
                case 1:
                    boundSn = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, boundSn);
                    seen |= 2;
                    break;
                case 2:
                    flashLimit = beginStructure.decodeIntElement(descriptor2, 2);
                    seen |= 4;
                    break;
                case 3:
                    flashUsed = beginStructure.decodeIntElement(descriptor2, 3);
                    seen |= 8;
                    break;
                case 4:
                    restoreLimit = beginStructure.decodeIntElement(descriptor2, 4);
                    seen |= 16;
                    break;
                case 5:
                    restoreUsed = beginStructure.decodeIntElement(descriptor2, 5);
                    seen |= 32;
                    break;
                default:
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        // If element 0 never arrived, status is still null here and bit 0 is clear, so the
        // constructor throws before assigning any field.
        return new ActivationSummaryPlain(seen, status, boundSn, flashLimit, flashUsed, restoreLimit, restoreUsed);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ActivationSummaryPlain activationSummaryPlain = (ActivationSummaryPlain) value;
        Intrinsics.checkNotNullParameter(activationSummaryPlain, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        beginStructure.encodeStringElement(descriptor2, 0, activationSummaryPlain.status);
        // An omitted element decodes back to the same null or 0, so skipping defaults loses
        // nothing on a round trip; for example a flashLimit of 0 is written only when the encoder
        // is set to encode defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || activationSummaryPlain.boundSn != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, activationSummaryPlain.boundSn);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || activationSummaryPlain.flashLimit != 0) {
            beginStructure.encodeIntElement(descriptor2, 2, activationSummaryPlain.flashLimit);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || activationSummaryPlain.flashUsed != 0) {
            beginStructure.encodeIntElement(descriptor2, 3, activationSummaryPlain.flashUsed);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 4) || activationSummaryPlain.restoreLimit != 0) {
            beginStructure.encodeIntElement(descriptor2, 4, activationSummaryPlain.restoreLimit);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 5) || activationSummaryPlain.restoreUsed != 0) {
            beginStructure.encodeIntElement(descriptor2, 5, activationSummaryPlain.restoreUsed);
        }
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Six elements; the boolean on each addElement marks it optional, so status is the only
        // required key and the snake_case names are the wire keys.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.emotorflash.core.network.ActivationSummaryPlain", INSTANCE, 6);
        serialDescriptor.addElement("status", false);
        serialDescriptor.addElement("bound_sn", true);
        serialDescriptor.addElement("flash_limit", true);
        serialDescriptor.addElement("flash_used", true);
        serialDescriptor.addElement("restore_limit", true);
        serialDescriptor.addElement("restore_used", true);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // The class has no type parameters, so the interface's default is used.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
