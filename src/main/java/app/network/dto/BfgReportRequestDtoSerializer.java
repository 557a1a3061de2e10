/*
 * Converts BfgReportRequestDto to and from kotlinx.serialization formats through a fixed
 * nine-element descriptor. deserialize reads elements in whatever order the decoder reports them,
 * sets one mask bit per element read, and hands the values and the mask to the DTO constructor.
 * serialize always writes the four required elements, and writes the five optional ones only when
 * they differ from their defaults or the encoder asks for defaults. Descriptor indices,
 * childSerializers entries, decode cases and encode calls must stay aligned index for index.
 */
package app.network.dto;

import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;


public final class BfgReportRequestDtoSerializer implements GeneratedSerializer {
    /**
     * Singleton created in the static block, which also builds the descriptor that refers back to
     * it.
     */
    public static final BfgReportRequestDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        BfgReportRequestDtoSerializer bfgReportRequestDtoSerializer = new BfgReportRequestDtoSerializer();
        INSTANCE = bfgReportRequestDtoSerializer;
        // The last argument is the element count, 9. The order of the addElement calls below fixes
        // each element's index.
        PluginGeneratedSerialDescriptor serialDescriptorRefs = new PluginGeneratedSerialDescriptor("com.emotorflash.core.network.BfgReportRequestDto", bfgReportRequestDtoSerializer, 9);
        // The boolean marks an element optional. result, verified, before and before_sha256 are
        // required; the rest are optional.
        serialDescriptorRefs.addElement("result", false);
        serialDescriptorRefs.addElement("failure_stage", true);
        serialDescriptorRefs.addElement("status_code", true);
        serialDescriptorRefs.addElement("verified", false);
        serialDescriptorRefs.addElement("message_code", true);
        serialDescriptorRefs.addElement("before", false);
        serialDescriptorRefs.addElement("after", true);
        serialDescriptorRefs.addElement("before_sha256", false);
        serialDescriptorRefs.addElement("after_sha256", true);
        descriptor = serialDescriptorRefs;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // status_code and after are the only nullable elements; the array follows descriptor index
        // order.
        KSerializer kSerializerNullable = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        BfgSnapshotDtoSerializer bfgSnapshotDtoSerializer = BfgSnapshotDtoSerializer.INSTANCE;
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, kSerializerNullable, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, bfgSnapshotDtoSerializer, BuiltinSerializersKt.getNullable(bfgSnapshotDtoSerializer), StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        String stringElement = null;
        String stringElement2 = null;
        boolean booleanElement = false;
        Integer num = null;
        String stringElement3 = null;
        BfgSnapshotDto bfgSnapshotDto = null;
        BfgSnapshotDto bfgSnapshotDto2 = null;
        String stringElement4 = null;
        String stringElement5 = null;
        // decodeElementIndex returns -1 once the input has no more elements, which ends the loop.
        boolean hasMore = true;
        // Bit n of i is set when element n was read. For example, reading only result, verified,
        // before and before_sha256 gives 1 + 8 + 32 + 128 = 169.
        int i = 0;
        while (hasMore) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            switch (iDecodeElementIndex) {
                case -1:
                    hasMore = false;
                    break;
                case 0:
                    stringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    stringElement2 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    // The value decoded so far is passed as the previous value, so a repeated
                    // element is decoded with it at hand.
                    num = (Integer) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, num);
                    i |= 4;
                    break;
                case 3:
                    booleanElement = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    stringElement3 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 4);
                    i |= 16;
                    break;
                case 5:
                    bfgSnapshotDto = (BfgSnapshotDto) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 5, BfgSnapshotDtoSerializer.INSTANCE, bfgSnapshotDto);
                    i |= 32;
                    break;
                case 6:
                    bfgSnapshotDto2 = (BfgSnapshotDto) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 6, BfgSnapshotDtoSerializer.INSTANCE, bfgSnapshotDto2);
                    i |= 64;
                    break;
                case 7:
                    stringElement4 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 7);
                    i |= 128;
                    break;
                case 8:
                    stringElement5 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 8);
                    i |= 256;
                    break;
                default:
                    // An index outside 0 to 8 is an element this descriptor does not know.
                    throw new UnknownFieldException(iDecodeElementIndex);
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Elements that never appeared are passed as null or false; the mask tells which were
        // present.
        return new BfgReportRequestDto(i, stringElement, stringElement2, num, booleanElement, stringElement3, bfgSnapshotDto, bfgSnapshotDto2, stringElement4, stringElement5);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BfgReportRequestDto bfgReportRequestDto = (BfgReportRequestDto) obj;
        Intrinsics.checkNotNullParameter(bfgReportRequestDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder encoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // result, verified, before and before_sha256 are written every time, in index order.
        encoderBeginStructure.encodeStringElement(serialDescriptor, 0, bfgReportRequestDto.result);
        // optional elements are skipped while they hold their default value
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(bfgReportRequestDto.failureStage, "")) {
            encoderBeginStructure.encodeStringElement(serialDescriptor, 1, bfgReportRequestDto.failureStage);
        }
        // status_code and after use null as their default and the other optional strings use "".
        // With an encoder that does not encode defaults, a failureStage of "" or a null statusCode
        // is left out.
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || bfgReportRequestDto.statusCode != null) {
            encoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, bfgReportRequestDto.statusCode);
        }
        encoderBeginStructure.encodeBooleanElement(serialDescriptor, 3, bfgReportRequestDto.verified);
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(bfgReportRequestDto.messageCode, "")) {
            encoderBeginStructure.encodeStringElement(serialDescriptor, 4, bfgReportRequestDto.messageCode);
        }
        encoderBeginStructure.encodeSerializableElement(serialDescriptor, 5, BfgSnapshotDtoSerializer.INSTANCE, bfgReportRequestDto.before);
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || bfgReportRequestDto.after != null) {
            encoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 6, BfgSnapshotDtoSerializer.INSTANCE, bfgReportRequestDto.after);
        }
        encoderBeginStructure.encodeStringElement(serialDescriptor, 7, bfgReportRequestDto.beforeSha256);
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || !Intrinsics.areEqual(bfgReportRequestDto.afterSha256, "")) {
            encoderBeginStructure.encodeStringElement(serialDescriptor, 8, bfgReportRequestDto.afterSha256);
        }
        encoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // BfgReportRequestDto is not generic, so the library's default implementation serves here.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
