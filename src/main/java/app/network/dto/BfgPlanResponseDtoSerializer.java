/*
 * Converts BfgPlanResponseDto to and from any kotlinx.serialization format through a fixed
 * five-element descriptor, with snake_case keys such as plan_id and expires_at. Decoding accepts
 * elements in whatever order the decoder reports them and sets one bit of seen per element. It
 * then hands the mask to the DTO constructor, which throws unless all five bits are set. Encoding
 * writes all five elements in descriptor order. The descriptor is built once in the static
 * initializer and returned by getDescriptor.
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
import java.util.List;

public final class BfgPlanResponseDtoSerializer implements GeneratedSerializer {
    public static final BfgPlanResponseDtoSerializer INSTANCE = new BfgPlanResponseDtoSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // Reuses the DTO's list serializer so both classes describe impact the same way; the other
        // four elements are plain strings.
        KSerializer listSerializer = BfgPlanResponseDto.childSerializers[3];
        KSerializer[] serializers = new KSerializer[5];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        serializers[2] = stringSerializer;
        serializers[3] = listSerializer;
        serializers[4] = stringSerializer;
        return serializers;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = BfgPlanResponseDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        KSerializer[] serializers = BfgPlanResponseDto.childSerializers;
        String planId = null;
        String operation = null;
        String title = null;
        List impact = null;
        String expiresAt = null;
        int seen = 0;
        boolean running = true;
        while (running) {
            // Indexes follow the addElement order in the static block; -1 means the structure has
            // no more elements.
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                running = false;
                continue;
            } else if (index == 0) {
                planId = composite.decodeStringElement(descriptor, 0);
                seen |= 1;
                continue;
            } else if (index == 1) {
                operation = composite.decodeStringElement(descriptor, 1);
                seen |= 2;
                continue;
            } else if (index == 2) {
                title = composite.decodeStringElement(descriptor, 2);
                seen |= 4;
                continue;
            } else if (index == 3) {
                // The current value, null unless the key occurred earlier, is passed as the
                // previous value the decoder may build on.
                impact = (List) composite.decodeSerializableElement(descriptor, 3, serializers[3], impact);
                seen |= 8;
                continue;
            } else if (index == 4) {
                expiresAt = composite.decodeStringElement(descriptor, 4);
                seen |= 16;
                continue;
            } else {
                // An index outside 0 to 4 means the decoder and this descriptor disagree, so
                // decoding stops here.
                throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before construction, so the required-field check runs only after
        // the whole object was consumed.
        composite.endStructure(descriptor);
        // Example: input lacking title leaves seen = 1|2|8|16 = 27, and the constructor throws
        // instead of returning an object with a null title.
        return new BfgPlanResponseDto(seen, planId, operation, title, impact, expiresAt);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        BfgPlanResponseDto self = (BfgPlanResponseDto) value;
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor descriptor = BfgPlanResponseDtoSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // All elements are required, so none is skipped as a default.
        output.encodeStringElement(descriptor, 0, self.planId);
        output.encodeStringElement(descriptor, 1, self.operation);
        output.encodeStringElement(descriptor, 2, self.title);
        output.encodeSerializableElement(descriptor, 3, BfgPlanResponseDto.childSerializers[3], self.impact);
        output.encodeStringElement(descriptor, 4, self.expiresAt);
        output.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // INSTANCE is declared above this block and static initializers run in textual order, so
        // it is already set when passed here.
        PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.emotorflash.core.network.BfgPlanResponseDto", INSTANCE, 5);
        // False marks each element as required, matching the all-bits check in the DTO
        // constructor.
        descriptor2.addElement("plan_id", false);
        descriptor2.addElement("operation", false);
        descriptor2.addElement("title", false);
        descriptor2.addElement("impact", false);
        descriptor2.addElement("expires_at", false);
        descriptor = descriptor2;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
