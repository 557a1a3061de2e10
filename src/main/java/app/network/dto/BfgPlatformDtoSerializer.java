/*
 * Converts BfgPlatformDto to and from kotlinx.serialization formats. The descriptor has four
 * required integers (code, volts, full_charge_cv, empty_cv) and an optional tier map. Decoding
 * gathers values in any order, records each element in the seen bitmask and passes the mask with
 * the values to the BfgPlatformDto constructor. Encoding always writes the four integers. It
 * leaves out the tier map when that map equals the empty default, unless the encoder asks for
 * defaults.
 */
package app.network.dto;

import kotlin.collections.MapsKt;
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
import java.util.Map;

public final class BfgPlatformDtoSerializer implements GeneratedSerializer {
    public static final BfgPlatformDtoSerializer INSTANCE = new BfgPlatformDtoSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // The map serializer comes from the DTO's shared array at index 4; the four integer
        // elements use IntSerializer directly.
        KSerializer emptyCvByTierSerializer = BfgPlatformDto.$childSerializers[4];
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{intSerializer, intSerializer, intSerializer, intSerializer, emptyCvByTierSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = BfgPlatformDtoSerializer.descriptor;
        // Locals start at 0 and null. An absent element leaves its value unchanged and its bit
        // clear, so the constructor can tell an omitted key from a decoded one.
        Map emptyCvByTier = null;
        int code = 0;
        int volts = 0;
        int fullChargeCv = 0;
        int emptyCv = 0;
        int seen = 0;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        KSerializer[] serializers = BfgPlatformDto.$childSerializers;
        boolean running = true;
        while (running) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    code = composite.decodeIntElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    volts = composite.decodeIntElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    fullChargeCv = composite.decodeIntElement(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    emptyCv = composite.decodeIntElement(descriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    KSerializer serializer = serializers[4];
                    // The previous map, null unless the key repeats, is handed to the decoder as
                    // the value to build on.
                    emptyCvByTier = (Map) composite.decodeSerializableElement(descriptor, 4, serializer, emptyCvByTier);
                    seen |= 16;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // Example: input without empty_cv_by_tier gives seen = 1|2|4|8 = 15, with bit 16 clear and
        // the map still null.
        return new BfgPlatformDto(seen, code, volts, fullChargeCv, emptyCv, emptyCvByTier);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        BfgPlatformDto self = (BfgPlatformDto) value;
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor descriptor = BfgPlatformDtoSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeIntElement(descriptor, 0, self.code);
        output.encodeIntElement(descriptor, 1, self.volts);
        output.encodeIntElement(descriptor, 2, self.fullChargeCv);
        output.encodeIntElement(descriptor, 3, self.emptyCv);
        // the tier map is written only when forced or not empty
        if (output.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(self.emptyCvByTier, MapsKt.emptyMap())) {
            // Reached when the encoder is set to encode defaults, or for any non-empty map. The
            // test uses map equality, so an empty map of any implementation counts as the default
            // and is skipped.
            KSerializer serializer = BfgPlatformDto.$childSerializers[4];
            output.encodeSerializableElement(descriptor, 4, serializer, self.emptyCvByTier);
        }
        output.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // INSTANCE is initialized before this block runs because it is declared above it.
        PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.emotorflash.core.network.BfgPlatformDto", INSTANCE, 5);
        descriptor2.addElement("code", false);
        descriptor2.addElement("volts", false);
        descriptor2.addElement("full_charge_cv", false);
        descriptor2.addElement("empty_cv", false);
        // True marks the tier map as optional; the four integer elements are marked required.
        descriptor2.addElement("empty_cv_by_tier", true);
        descriptor = descriptor2;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
