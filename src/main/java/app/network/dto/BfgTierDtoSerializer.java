/*
 * Converts BfgTierDto to and from a three-element structure: an int code, a map
 * rated_mah_by_platform and an int charge_cutoff_ma. The map's serializer comes from
 * BfgTierDto.serializers[1], so childSerializers, deserialize and serialize all use the same map
 * serializer. deserialize collects the values and a seen1 mask and passes both to the BfgTierDto
 * constructor. serialize always writes both ints but leaves out an empty map unless defaults are
 * requested.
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

public final class BfgTierDtoSerializer implements GeneratedSerializer {

    public static final BfgTierDtoSerializer INSTANCE = new BfgTierDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.emotorflash.core.network.BfgTierDto", INSTANCE, 3);
        // code and charge_cutoff_ma are not optional, and serialize writes both unconditionally.
        // Only rated_mah_by_platform may be left out.
        builder.addElement("code", false);
        builder.addElement("rated_mah_by_platform", true);
        builder.addElement("charge_cutoff_ma", false);
        descriptor = builder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index 1 of BfgTierDto.serializers holds the map serializer, and that same entry is used
        // when decoding and encoding element 1.
        KSerializer mapSerializer = BfgTierDto.serializers[1];
        return new KSerializer[]{IntSerializer.INSTANCE, mapSerializer, IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        boolean running = true;
        Map ratedMahByPlatform = null;
        // The ints start at 0, so an absent element reaches the constructor as 0 with its seen1
        // bit clear. ratedMahByPlatform starts as null.
        int code = 0;
        int chargeCutoffMa = 0;
        int seen1 = 0;
        while (running) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index == 0) {
                    code = input.decodeIntElement(desc, 0);
                    seen1 |= 1;
                } else if (index == 1) {
                    // The map read so far is passed as the previous value, so a repeated element
                    // hands the decoder what was read before.
                    ratedMahByPlatform = (Map) input.decodeSerializableElement(desc, 1, BfgTierDto.serializers[1], ratedMahByPlatform);
                    seen1 |= 2;
                } else {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    seen1 |= 4;
                    chargeCutoffMa = input.decodeIntElement(desc, 2);
                }
            } else {
                running = false;
            }
        }
        input.endStructure(desc);
        return new BfgTierDto(seen1, code, ratedMahByPlatform, chargeCutoffMa);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        BfgTierDto bfgTierDto = (BfgTierDto) value;
        Intrinsics.checkNotNullParameter(bfgTierDto, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeIntElement(desc, 0, bfgTierDto.code);
        // A map equal to emptyMap() is treated as the default and skipped unless the encoder asks
        // for defaults. Map equality compares contents, so any empty Map matches.
        if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(bfgTierDto.ratedMahByPlatform, MapsKt.emptyMap())) {
            output.encodeSerializableElement(desc, 1, BfgTierDto.serializers[1], bfgTierDto.ratedMahByPlatform);
        }
        output.encodeIntElement(desc, 2, bfgTierDto.chargeCutoffMa);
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
