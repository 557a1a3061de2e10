/*
 * Converts FirmwarePayloadDto values to and from a structured format through
 * kotlinx.serialization, using one shared instance and a 13-element descriptor built once.
 * deserialize reads elements in whatever order the decoder yields them and records each one in a
 * presence bitmask. It then passes the values and that mask to the FirmwarePayloadDto constructor.
 * serialize always writes the four required elements and writes each optional one only when the
 * format asks for defaults or the value differs from its default. childSerializers lists element
 * serializers in the same index order as the descriptor.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class FirmwarePayloadDtoSerializer implements GeneratedSerializer {
    /**
     * Single shared instance; the companion's serializer() returns it.
     */
    public static final FirmwarePayloadDtoSerializer INSTANCE;

    /**
     * Built once in the static block and returned by getDescriptor on every call.
     */
    private static final SerialDescriptor descriptor;

    static {
        FirmwarePayloadDtoSerializer firmwarePayloadDtoSerializer = new FirmwarePayloadDtoSerializer();
        INSTANCE = firmwarePayloadDtoSerializer;
        // 13 elements with indices 0 to 12 in the order added; that index order drives
        // deserialize, serialize and childSerializers alike.
        PluginGeneratedSerialDescriptor serial0 = new PluginGeneratedSerialDescriptor("com.emotorflash.core.network.FirmwarePayloadDto", firmwarePayloadDtoSerializer, 13);
        // The second argument marks an element optional. version, sha256, sig and payload_b64 pass
        // false and are required; the other nine may be omitted.
        serial0.addElement("version", false);
        serial0.addElement("version_display", true);
        serial0.addElement("size", true);
        serial0.addElement("sha256", false);
        serial0.addElement("sig", false);
        serial0.addElement("target_model", true);
        serial0.addElement("hw_rev", true);
        serial0.addElement("payload_b64", false);
        serial0.addElement("fw_type", true);
        serial0.addElement("board_target", true);
        serial0.addElement("iap_length", true);
        serial0.addElement("trans_mode", true);
        serial0.addElement("verify_code", true);
        descriptor = serial0;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Presence mask: each case sets bit n for element n, for example 4 for size (element 2)
        // and 4096 for verify_code (element 12).
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        Integer num = null;
        Integer num2 = null;
        Integer num3 = null;
        // size starts at 0 and stays 0 when its element is absent; the other holders start as null
        // and stay null when absent.
        long j = 0;
        Long l = null;
        boolean z = true;
        while (z) {
            // Indices arrive in input order, not descriptor order, so each value lands in its own
            // holder whatever the order.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 ends the loop because the decoder has no more elements.
                case -1:
                    z = false;
                    break;
                case 0:
                    i |= 1;
                    str8 = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    break;
                case 1:
                    i |= 2;
                    // Nullable elements pass the value decoded so far as the previous value.
                    str = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str);
                    break;
                case 2:
                    j = compositeDecoder.decodeLongElement(serialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    str7 = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    str6 = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                    i |= 16;
                    break;
                case 5:
                    str5 = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                    i |= 32;
                    break;
                case 6:
                    str4 = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                    i |= 64;
                    break;
                case 7:
                    str3 = compositeDecoder.decodeStringElement(serialDescriptor, 7);
                    i |= 128;
                    break;
                case 8:
                    i |= 256;
                    str2 = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, str2);
                    break;
                case 9:
                    i |= 512;
                    num3 = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, IntSerializer.INSTANCE, num3);
                    break;
                case 10:
                    i |= 1024;
                    num2 = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, IntSerializer.INSTANCE, num2);
                    break;
                case 11:
                    i |= 2048;
                    num = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, IntSerializer.INSTANCE, num);
                    break;
                case 12:
                    i |= 4096;
                    l = (Long) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 12, LongSerializer.INSTANCE, l);
                    break;
                default:
                    // Any index other than -1 and 0 to 12 stops decoding with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        // Closes the structure opened above; it runs only after the loop, so a thrown exception
        // skips it.
        compositeDecoder.endStructure(serialDescriptor);
        // Arguments are grouped by type rather than by element order: mask, size, the nullable
        // elements 9 to 12, then the strings from version through fw_type in element order.
        // Swapping two arguments of the same type would still compile but would put values into
        // the wrong fields.
        return new FirmwarePayloadDto(i, j, num3, num2, num, l, str8, str, str7, str6, str5, str4, str3, str2);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        FirmwarePayloadDto value = (FirmwarePayloadDto) obj;
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Optional elements are written only when they differ from their defaults
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.version);
        // shouldEncodeElementDefault reflects the format's setting for writing defaults; while it
        // is false, versionDisplay is written only when non-null.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.versionDisplay != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.versionDisplay);
        }
        // Example: with size 0 and defaults not requested, no size element is written, and
        // decoding then leaves size at 0 again.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.size != 0L) {
            compositeEncoder.encodeLongElement(serialDescriptor, 2, value.size);
        }
        compositeEncoder.encodeStringElement(serialDescriptor, 3, value.sha256);
        compositeEncoder.encodeStringElement(serialDescriptor, 4, value.sig);
        // target_model and hw_rev are skipped only when they equal the empty literal compared here
        // and defaults are not requested.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(value.targetModel, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 5, value.targetModel);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(value.hwRev, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 6, value.hwRev);
        }
        // payload_b64 is required, so it is written unconditionally, like version, sha256 and sig.
        compositeEncoder.encodeStringElement(serialDescriptor, 7, value.payloadB64);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || value.fwType != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, value.fwType);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || value.boardTarget != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, IntSerializer.INSTANCE, value.boardTarget);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || value.iapLength != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 10, IntSerializer.INSTANCE, value.iapLength);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || value.transMode != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 11, IntSerializer.INSTANCE, value.transMode);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 12) || value.verifyCode != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 12, LongSerializer.INSTANCE, value.verifyCode);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the addElement calls: 0 version, 1 nullable version_display, 2 size
        // as Long, 3 to 7 plain strings, 8 nullable fw_type, 9 to 11 nullable ints, 12 nullable
        // long.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer nullableVersionDisplay = BuiltinSerializersKt.getNullable(stringSerializer);
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        KSerializer nullableFwType = BuiltinSerializersKt.getNullable(stringSerializer);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, nullableVersionDisplay, longSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, nullableFwType, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(longSerializer)};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // The class has no type parameters, so the interface default is used.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
