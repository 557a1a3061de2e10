/*
 * Serializer for FirmwareListItemDto, used through one shared INSTANCE. Its descriptor declares 13
 * elements in order, and only version and kind are required; the rest are optional strings, a long
 * size and nullable numbers. deserialize gathers the elements that arrive into locals and a
 * presence mask and passes both to the FirmwareListItemDto constructor. serialize always writes
 * version and kind, and writes each optional field only when it differs from its default or the
 * format requests defaults. Element indices link the descriptor, childSerializers, the decode
 * switch and the encode calls, so they must change together.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class FirmwareListItemDtoSerializer implements GeneratedSerializer {
    /**
     * Created before the static block runs, which passes it to the descriptor.
     */
    public static final FirmwareListItemDtoSerializer INSTANCE = new FirmwareListItemDtoSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // 13 is the element count and must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.emotorflash.core.network.FirmwareListItemDto", INSTANCE, 13);
        serialDescriptor.addElement("id", true);
        // false marks version as required. kind at index 5 is the only other required element, and
        // serialize writes both unconditionally.
        serialDescriptor.addElement("version", false);
        serialDescriptor.addElement("version_display", true);
        serialDescriptor.addElement("name", true);
        serialDescriptor.addElement("description", true);
        serialDescriptor.addElement("kind", false);
        serialDescriptor.addElement("fw_type", true);
        serialDescriptor.addElement("size", true);
        serialDescriptor.addElement("hw_rev", true);
        serialDescriptor.addElement("board_target", true);
        serialDescriptor.addElement("iap_length", true);
        serialDescriptor.addElement("trans_mode", true);
        serialDescriptor.addElement("verify_code", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Position equals element index. Plain serializers cover id, version, name, description,
        // kind and size. getNullable wraps those for versionDisplay, fwType, hwRev and the
        // nullable numbers at indices 9 to 12.
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        final LongSerializer longSerializer = LongSerializer.INSTANCE;
        final IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{
                stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, stringSerializer,
                stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), longSerializer, BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(longSerializer)
        };
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = FirmwareListItemDtoSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Reference locals start at null and size starts at 0L, so an absent element leaves its
        // local at that value with its bit clear.
        String versionDisplay = null;
        Integer boardTarget = null;
        Integer iapLength = null;
        Integer transMode = null;
        Long verifyCode = null;
        String id = null;
        String version = null;
        String name = null;
        String description = null;
        String kind = null;
        long size = 0L;
        boolean cont = true;
        // Bit i marks element i. Example: an item holding only version and kind gives seen = 2 |
        // 32 = 34.
        int seen = 0;
        String fwType = null;
        String hwRev = null;
        while (cont) {
            final int idx = input.decodeElementIndex(descriptor);
            switch (idx) {
                case -1:
                    cont = false;
                    break;
                case 0:
                    // Non-nullable strings use decodeStringElement. Nullable elements go through
                    // decodeNullableSerializableElement, with the current local passed as the
                    // previous value.
                    id = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    version = input.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    // versionDisplay, fwType and hwRev may decode as null.
                    versionDisplay = (String) input.decodeNullableSerializableElement(
                            descriptor, 2, StringSerializer.INSTANCE, versionDisplay);
                    seen |= 4;
                    break;
                case 3:
                    name = input.decodeStringElement(descriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    description = input.decodeStringElement(descriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    kind = input.decodeStringElement(descriptor, 5);
                    seen |= 32;
                    break;
                case 6:
                    fwType = (String) input.decodeNullableSerializableElement(
                            descriptor, 6, StringSerializer.INSTANCE, fwType);
                    seen |= 64;
                    break;
                case 7:
                    // size is a primitive long read directly; if the element is missing it stays
                    // 0L.
                    size = input.decodeLongElement(descriptor, 7);
                    seen |= 128;
                    break;
                case 8:
                    hwRev = (String) input.decodeNullableSerializableElement(
                            descriptor, 8, StringSerializer.INSTANCE, hwRev);
                    seen |= 256;
                    break;
                case 9:
                    boardTarget = (Integer) input.decodeNullableSerializableElement(
                            descriptor, 9, IntSerializer.INSTANCE, boardTarget);
                    seen |= 512;
                    break;
                case 10:
                    iapLength = (Integer) input.decodeNullableSerializableElement(
                            descriptor, 10, IntSerializer.INSTANCE, iapLength);
                    seen |= 1024;
                    break;
                case 11:
                    transMode = (Integer) input.decodeNullableSerializableElement(
                            descriptor, 11, IntSerializer.INSTANCE, transMode);
                    seen |= 2048;
                    break;
                case 12:
                    verifyCode = (Long) input.decodeNullableSerializableElement(
                            descriptor, 12, LongSerializer.INSTANCE, verifyCode);
                    seen |= 4096;
                    break;
                default:
                    // Indices outside 0 to 12 are rejected rather than skipped.
                    throw new UnknownFieldException(idx);
            }
        }

        // endStructure runs after the loop so the decoder closes the structure before the object
        // is built.
        input.endStructure(descriptor);
        // Arguments follow the FirmwareListItemDto constructor's order, not element order: the
        // mask, size, the four nullable numbers, then the strings. Several neighbours share a
        // type, so a swap would compile and silently misassign fields.
        return new FirmwareListItemDto(
                seen, size, boardTarget, iapLength, transMode, verifyCode, id, version, versionDisplay,
                name, description, kind, fwType, hwRev);
    }

    @Override
    public final void serialize(final Encoder encoder, final Object object) {
        // Throws ClassCastException for anything other than a FirmwareListItemDto.
        FirmwareListItemDto value = (FirmwareListItemDto) object;
        final SerialDescriptor descriptor = FirmwareListItemDtoSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // optional fields holding their default are only written when the format asks for defaults
        if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.id, "")) {
            // id's default is the empty string, so an empty id is omitted unless defaults are
            // requested. The same holds for name and description.
            output.encodeStringElement(descriptor, 0, value.id);
        }

        // Required elements are written unconditionally and need non-null values.
        output.encodeStringElement(descriptor, 1, value.version);
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.versionDisplay != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.versionDisplay);
        }

        if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(value.name, "")) {
            output.encodeStringElement(descriptor, 3, value.name);
        }

        if (output.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(value.description, "")) {
            output.encodeStringElement(descriptor, 4, value.description);
        }

        output.encodeStringElement(descriptor, 5, value.kind);
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.fwType != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, value.fwType);
        }

        // size is omitted when 0 unless defaults are requested. Decoding then leaves it at 0L, so
        // 0 round-trips as an absent field.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.size != 0L) {
            output.encodeLongElement(descriptor, 7, value.size);
        }

        if (output.shouldEncodeElementDefault(descriptor, 8) || value.hwRev != null) {
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, value.hwRev);
        }

        if (output.shouldEncodeElementDefault(descriptor, 9) || value.boardTarget != null) {
            output.encodeNullableSerializableElement(descriptor, 9, IntSerializer.INSTANCE, value.boardTarget);
        }

        if (output.shouldEncodeElementDefault(descriptor, 10) || value.iapLength != null) {
            output.encodeNullableSerializableElement(descriptor, 10, IntSerializer.INSTANCE, value.iapLength);
        }

        if (output.shouldEncodeElementDefault(descriptor, 11) || value.transMode != null) {
            output.encodeNullableSerializableElement(descriptor, 11, IntSerializer.INSTANCE, value.transMode);
        }

        // A null verifyCode is written as null only when the format asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.verifyCode != null) {
            output.encodeNullableSerializableElement(descriptor, 12, LongSerializer.INSTANCE, value.verifyCode);
        }

        // Closes the structure opened by beginStructure; every encode call must come between the
        // two.
        output.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // The same descriptor is returned on every call.
        return descriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // Delegates to the interface default, since the type has no type parameters.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
