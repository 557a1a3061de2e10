/*
 * Encodes and decodes BfgProfileDto through kotlinx.serialization's element-by-element API. A
 * static descriptor lists six elements, and their positions are the indexes used in every method.
 * Decoding walks the elements the input offers, stores each value and sets its presence bit, then
 * leaves validation and defaults to the BfgProfileDto mask constructor. Encoding always writes
 * board and read, and writes the four optional fields only when needed. Both directions pair
 * beginStructure with endStructure.
 */
package app.network.dto;

import kotlinx.serialization.encoding.Encoder;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;
import java.util.Objects;

public final class BfgProfileDtoSerializer implements GeneratedSerializer {
    public static final BfgProfileDtoSerializer INSTANCE = new BfgProfileDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The last constructor argument is the element count. The flag passed to addElement marks
        // an element optional, so only board and read are required in input.
        PluginGeneratedSerialDescriptor serialDescriptor =
                new PluginGeneratedSerialDescriptor("com.emotorflash.core.network.BfgProfileDto", INSTANCE, 6);
        serialDescriptor.addElement("board", false);
        serialDescriptor.addElement("read", false);
        serialDescriptor.addElement("tiers", true);
        serialDescriptor.addElement("platforms", true);
        serialDescriptor.addElement("operations", true);
        serialDescriptor.addElement("warning", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The returned array must follow descriptor order. The three list serializers come from
        // the DTO's shared array, so both classes use the same instances.
        KSerializer[] childSerializers = BfgProfileDto.$childSerializers;
        KSerializer tiersSerializer = childSerializers[2];
        KSerializer platformsSerializer = childSerializers[3];
        KSerializer operationsSerializer = childSerializers[4];
        return new KSerializer[]{IntSerializer.INSTANCE, BfgReadSpecSerializer.INSTANCE, tiersSerializer,
                platformsSerializer, operationsSerializer, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = BfgProfileDtoSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        KSerializer[] childSerializers = BfgProfileDto.$childSerializers;
        int seen = 0;
        int board = 0;
        BfgReadSpecDto read = null;
        List tiers = null;
        List platforms = null;
        List operations = null;
        String warning = null;
        boolean reading = true;
        while (reading) {
            // Returns the next element's descriptor index, or -1 once the structure has no more
            // elements.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    board = input.decodeIntElement(descriptor, 0);
                    // Each case ORs in its own bit. For input holding board, tiers and warning,
                    // seen ends as 0b100101 = 37, and the constructor then rejects it for lacking
                    // read.
                    seen |= 1;
                    continue;
                case 1:
                    // The current value is handed over as the previous value, which the library
                    // can use if the same element appears again.
                    read = (BfgReadSpecDto) input.decodeSerializableElement(descriptor, 1, BfgReadSpecSerializer.INSTANCE, read);
                    seen |= 2;
                    continue;
                case 2:
                    tiers = (List) input.decodeSerializableElement(descriptor, 2, childSerializers[2], tiers);
                    seen |= 4;
                    continue;
                case 3:
                    platforms = (List) input.decodeSerializableElement(descriptor, 3, childSerializers[3], platforms);
                    seen |= 8;
                    continue;
                case 4:
                    operations = (List) input.decodeSerializableElement(descriptor, 4, childSerializers[4], operations);
                    seen |= 0x10;
                    continue;
                case 5:
                    warning = input.decodeStringElement(descriptor, 5);
                    seen |= 0x20;
                    continue;
                default:
                    // An index outside 0..5 means the decoder reported an element this descriptor
                    // does not define.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // Fields never seen still hold 0 or null here. The constructor replaces them by checking
        // the mask, not the values.
        return new BfgProfileDto(seen, board, read, tiers, platforms, operations, warning);
    }

    /** Fields still at their default value are written only when the format asks for defaults. */
    @Override
    public final void serialize(Encoder encoder, Object value) {
        BfgProfileDto dto = (BfgProfileDto) value;
        SerialDescriptor descriptor = BfgProfileDtoSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeIntElement(descriptor, 0, dto.board);
        output.encodeSerializableElement(descriptor, 1, BfgReadSpecSerializer.INSTANCE, dto.read);
        // An optional field that differs from its default is always written. For example, an empty
        // tiers list under a format that skips defaults is left out, and decoding restores it as
        // an empty list, so the round trip gives an equal object.
        boolean encodeTiers = output.shouldEncodeElementDefault(descriptor, 2);
        List emptyList = CollectionsKt.emptyList();
        KSerializer[] childSerializers = BfgProfileDto.$childSerializers;
        List tiers = dto.tiers;
        if (encodeTiers || !Objects.equals(tiers, emptyList)) {
            output.encodeSerializableElement(descriptor, 2, childSerializers[2], tiers);
        }
        boolean encodePlatforms = output.shouldEncodeElementDefault(descriptor, 3);
        List platforms = dto.platforms;
        if (encodePlatforms || !Objects.equals(platforms, emptyList)) {
            output.encodeSerializableElement(descriptor, 3, childSerializers[3], platforms);
        }
        boolean encodeOperations = output.shouldEncodeElementDefault(descriptor, 4);
        List operations = dto.operations;
        if (encodeOperations || !Objects.equals(operations, emptyList)) {
            output.encodeSerializableElement(descriptor, 4, childSerializers[4], operations);
        }
        boolean encodeWarning = output.shouldEncodeElementDefault(descriptor, 5);
        String warning = dto.warning;
        // The check uses equals, so any non-empty warning is written, while the empty string is
        // dropped like the empty lists.
        if (encodeWarning || !Objects.equals(warning, "")) {
            output.encodeStringElement(descriptor, 5, warning);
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
