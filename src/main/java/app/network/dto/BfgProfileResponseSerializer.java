/*
 * Converts BfgProfileResponseDto to and from kotlinx.serialization elements: index 0 is allowed,
 * which is optional, and index 1 is profile, which is required and handled by
 * BfgProfileDtoSerializer. deserialize collects a seen mask and leaves the required check to the
 * data class constructor. serialize always writes profile, and writes allowed only when it is true
 * or the encoder asks for defaults.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class BfgProfileResponseSerializer implements GeneratedSerializer {

    public static final BfgProfileResponseSerializer INSTANCE = new BfgProfileResponseSerializer();

    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // Order matches the descriptor: boolean for allowed, then the nested profile serializer.
        return new KSerializer[]{BooleanSerializer.INSTANCE, BfgProfileDtoSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        boolean allowed = false;
        boolean reading = true;
        int seen = 0;
        BfgProfileDto bfgProfileDto = null;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // -1 ends the loop; any index other than 0 and 1 raises UnknownFieldException.
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                allowed = beginStructure.decodeBooleanElement(descriptor2, 0);
                seen |= 1;
            } else {
                if (decodeElementIndex != 1) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                bfgProfileDto = (BfgProfileDto) beginStructure.decodeSerializableElement(descriptor2, 1, BfgProfileDtoSerializer.INSTANCE, bfgProfileDto);
                seen |= 2;
            }
        }
        beginStructure.endStructure(descriptor2);
        // If profile never arrived, bfgProfileDto stays null and seen lacks bit 2, so the
        // constructor throws instead of storing null.
        return new BfgProfileResponseDto(seen, allowed, bfgProfileDto);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        BfgProfileResponseDto bfgProfileResponseDto = (BfgProfileResponseDto) value;
        Intrinsics.checkNotNullParameter(bfgProfileResponseDto, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || bfgProfileResponseDto.allowed) {
            beginStructure.encodeBooleanElement(descriptor2, 0, bfgProfileResponseDto.allowed);
        }
        // profile has no default, so it is written unconditionally.
        beginStructure.encodeSerializableElement(descriptor2, 1, BfgProfileDtoSerializer.INSTANCE, bfgProfileResponseDto.profile);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Two elements: allowed is flagged optional and profile required, matching the
        // constructor's mask check on bit 2.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.emotorflash.core.network.BfgProfileResponseDto", INSTANCE, 2);
        serialDescriptor.addElement("allowed", true);
        serialDescriptor.addElement("profile", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
