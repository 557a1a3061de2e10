/*
 * Converts a firmware-list response to and from any kotlinx format, using a three-element
 * descriptor: the firmware list and two remaining-count integers, all marked optional. Decoding
 * records in a bitmask which elements appeared and hands that mask to the DTO constructor, which
 * fills in anything missing. Encoding drops elements that equal their defaults unless the format
 * asks for defaults. The descriptor is built once in the static block and shared by every call.
 */
package app.network.dto;

import java.util.List;
import kotlin.collections.CollectionsKt;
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

public final class FirmwareListResponseDtoSerializer implements GeneratedSerializer {

    public static final FirmwareListResponseDtoSerializer INSTANCE = new FirmwareListResponseDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The order in which elements are added fixes indices 0 to 2, which deserialize and
        // serialize both rely on; the count of 3 must match the number added.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.emotorflash.core.network.FirmwareListResponseDto", FirmwareListResponseDtoSerializer.INSTANCE, 3);
        serialDescriptor.addElement("firmwares", true);
        serialDescriptor.addElement("flash_remaining", true);
        serialDescriptor.addElement("restore_remaining", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Reuses the DTO's own list serializer for slot 0, so decoding and encoding of firmwares
        // use the same serializer.
        KSerializer serializer = FirmwareListResponseDto.childSerializers[0];
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{serializer, intSerializer, intSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = FirmwareListResponseDtoSerializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        KSerializer[] serializerArr = FirmwareListResponseDto.childSerializers;
        List list = null;
        int seen = 0;
        int flashRemaining = 0;
        // Loop flag; it is set to 0 once the decoder reports that no elements remain.
        int reading = 1;
        int restoreRemaining = 0;
        while (reading != 0) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            // -1 is the decoder's end-of-structure signal; elements may arrive in any order, so
            // each index is dispatched instead of being read in sequence.
            if (decodeElementIndex == -1) {
                reading = 0;
            } else if (decodeElementIndex == 0) {
                // The current list is passed as the previous value, which the decoder may build on
                // if the key repeats.
                list = (List) beginStructure.decodeNullableSerializableElement(descriptor, 0, serializerArr[0], list);
                // Presence bits are 1 for firmwares, 2 for flashRemaining and 4 for
                // restoreRemaining; input holding only flash_remaining yields seen = 2.
                seen |= 1;
            } else if (decodeElementIndex == 1) {
                flashRemaining = beginStructure.decodeIntElement(descriptor, 1);
                seen |= 2;
            } else {
                if (decodeElementIndex != 2) {
                    // Any index beyond 2 is rejected rather than skipped.
                    throw new UnknownFieldException(decodeElementIndex);
                }
                restoreRemaining = beginStructure.decodeIntElement(descriptor, 2);
                seen |= 4;
            }
        }
        beginStructure.endStructure(descriptor);
        // The constructor takes the two counts before the list, unlike the descriptor order.
        return new FirmwareListResponseDto(seen, flashRemaining, restoreRemaining, list);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        FirmwareListResponseDto value = (FirmwareListResponseDto) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = FirmwareListResponseDtoSerializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        FirmwareListResponseDtoCompanion companion = FirmwareListResponseDto.Companion;
        // An element is written only if the format asks for defaults or the value differs from its
        // default, so an empty list with both counts at zero encodes no elements unless defaults
        // are forced.
        boolean shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(descriptor, 0);
        List list = value.firmwares;
        if (shouldEncodeElementDefault || !Intrinsics.areEqual(list, CollectionsKt.emptyList())) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, FirmwareListResponseDto.childSerializers[0], list);
        }
        boolean shouldEncodeElementDefault2 = beginStructure.shouldEncodeElementDefault(descriptor, 1);
        int flashRemaining = value.flashRemaining;
        if (shouldEncodeElementDefault2 || flashRemaining != 0) {
            beginStructure.encodeIntElement(descriptor, 1, flashRemaining);
        }
        boolean shouldEncodeElementDefault3 = beginStructure.shouldEncodeElementDefault(descriptor, 2);
        int restoreRemaining = value.restoreRemaining;
        if (shouldEncodeElementDefault3 || restoreRemaining != 0) {
            beginStructure.encodeIntElement(descriptor, 2, restoreRemaining);
        }
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // There are no type parameters, so this defers to the library's default implementation.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
