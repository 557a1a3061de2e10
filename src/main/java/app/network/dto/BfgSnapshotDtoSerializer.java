/*
 * Serializer for BfgSnapshotDto, used through one shared INSTANCE. The static descriptor declares
 * 13 optional elements in a fixed order: twelve nullable integers and a final string, serial.
 * deserialize collects whichever elements arrive into locals and a presence mask, then passes both
 * to the BfgSnapshotDto constructor. serialize writes each field only when it differs from its
 * default (null for the integers, "" for serial) or when the format requests defaults. Element
 * positions tie the descriptor, childSerializers, the decode switch and the encode calls together,
 * so a change to one must be made in all four.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class BfgSnapshotDtoSerializer implements GeneratedSerializer {
    /**
     * Shared instance with no state. The static block below passes it to the descriptor, so this
     * field must stay declared before that block.
     */
    public static final BfgSnapshotDtoSerializer INSTANCE = new BfgSnapshotDtoSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The last argument, 13, is the element count and must equal the number of addElement
        // calls below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.emotorflash.core.network.BfgSnapshotDto", INSTANCE, 13);
        // The second argument marks an element optional. Every element here is optional, so a
        // decoder may omit any of them.
        serialDescriptor.addElement("model_code", true);
        serialDescriptor.addElement("soc", true);
        serialDescriptor.addElement("pack_voltage_cv", true);
        serialDescriptor.addElement("current_ma", true);
        serialDescriptor.addElement("remain_mah", true);
        serialDescriptor.addElement("rated_mah", true);
        serialDescriptor.addElement("full_charge_mah", true);
        serialDescriptor.addElement("accum_charge_mah", true);
        serialDescriptor.addElement("platform_cv", true);
        serialDescriptor.addElement("cycles", true);
        serialDescriptor.addElement("soh", true);
        serialDescriptor.addElement("calibrated", true);
        serialDescriptor.addElement("serial", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array position equals element index. getNullable wraps IntSerializer for indices 0 to 11
        // so a null value is accepted. Index 12, serial, uses the non-nullable StringSerializer.
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{
                BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer),
                BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer),
                BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer),
                BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer),
                BuiltinSerializersKt.getNullable(intSerializer), StringSerializer.INSTANCE
        };
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = BfgSnapshotDtoSerializer.descriptor;
        // beginStructure opens the object and returns the per-element decoder used for the rest of
        // the method.
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Locals start at null, so an element absent from the input stays null and its bit in seen
        // stays clear.
        Integer cycles = null;
        Integer calibrated = null;
        Integer soh = null;
        Integer modelCode = null;
        Integer soc = null;
        Integer packVoltageCv = null;
        Integer currentMa = null;
        Integer remainMah = null;
        Integer ratedMah = null;
        Integer fullChargeMah = null;
        Integer accumChargeMah = null;
        Integer platformCv = null;
        String serial = null;
        // Bit i of seen is set when element i is read. Example: input holding only soc and serial
        // gives seen = 2 | 4096 = 4098.
        int seen = 0;
        boolean cont = true;
        while (cont) {
            final int idx = input.decodeElementIndex(descriptor);
            switch (idx) {
                // -1 is the decoder's end-of-structure marker and ends the loop.
                case -1:
                    cont = false;
                    break;
                case 0:
                    // The current local is passed as the previous value. The result is cast back
                    // to Integer and may be null.
                    modelCode = (Integer) input.decodeNullableSerializableElement(
                            descriptor, 0, IntSerializer.INSTANCE, modelCode);
                    seen |= 1;
                    break;
                case 1:
                    soc = (Integer) input.decodeNullableSerializableElement(
                            descriptor, 1, IntSerializer.INSTANCE, soc);
                    seen |= 2;
                    break;
                case 2:
                    packVoltageCv = (Integer) input.decodeNullableSerializableElement(
                            descriptor, 2, IntSerializer.INSTANCE, packVoltageCv);
                    seen |= 4;
                    break;
                case 3:
                    currentMa = (Integer) input.decodeNullableSerializableElement(
                            descriptor, 3, IntSerializer.INSTANCE, currentMa);
                    seen |= 8;
                    break;
                case 4:
                    remainMah = (Integer) input.decodeNullableSerializableElement(
                            descriptor, 4, IntSerializer.INSTANCE, remainMah);
                    seen |= 16;
                    break;
                case 5:
                    ratedMah = (Integer) input.decodeNullableSerializableElement(
                            descriptor, 5, IntSerializer.INSTANCE, ratedMah);
                    seen |= 32;
                    break;
                case 6:
                    fullChargeMah = (Integer) input.decodeNullableSerializableElement(
                            descriptor, 6, IntSerializer.INSTANCE, fullChargeMah);
                    seen |= 64;
                    break;
                case 7:
                    accumChargeMah = (Integer) input.decodeNullableSerializableElement(
                            descriptor, 7, IntSerializer.INSTANCE, accumChargeMah);
                    seen |= 128;
                    break;
                case 8:
                    platformCv = (Integer) input.decodeNullableSerializableElement(
                            descriptor, 8, IntSerializer.INSTANCE, platformCv);
                    seen |= 256;
                    break;
                case 9:
                    cycles = (Integer) input.decodeNullableSerializableElement(
                            descriptor, 9, IntSerializer.INSTANCE, cycles);
                    seen |= 512;
                    break;
                case 10:
                    soh = (Integer) input.decodeNullableSerializableElement(
                            descriptor, 10, IntSerializer.INSTANCE, soh);
                    seen |= 1024;
                    break;
                case 11:
                    calibrated = (Integer) input.decodeNullableSerializableElement(
                            descriptor, 11, IntSerializer.INSTANCE, calibrated);
                    seen |= 2048;
                    break;
                case 12:
                    // Unlike the other twelve elements, serial is read as a non-null string.
                    serial = input.decodeStringElement(descriptor, 12);
                    seen |= 4096;
                    break;
                default:
                    // An index outside 0 to 12 is rejected rather than skipped.
                    throw new UnknownFieldException(idx);
            }
        }

        // endStructure runs after the loop so the decoder can close the structure before the
        // object is built.
        input.endStructure(descriptor);
        // After the mask, arguments follow element order, even though the locals are declared in
        // another order. All twelve are Integer, so swapping two would compile and silently put
        // values in the wrong fields.
        return new BfgSnapshotDto(
                seen, modelCode, soc, packVoltageCv, currentMa, remainMah, ratedMah, fullChargeMah,
                accumChargeMah, platformCv, cycles, soh, calibrated, serial);
    }

    @Override
    public final void serialize(final Encoder encoder, final Object object) {
        // The cast throws ClassCastException for anything other than a BfgSnapshotDto.
        BfgSnapshotDto value = (BfgSnapshotDto) object;
        final SerialDescriptor descriptor = BfgSnapshotDtoSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // fields holding their default are only written when the format asks for defaults
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.modelCode != null) {
            // When modelCode is null and defaults are requested, encodeNullableSerializableElement
            // writes a null through the format.
            output.encodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, value.modelCode);
        }

        if (output.shouldEncodeElementDefault(descriptor, 1) || value.soc != null) {
            // The same rule holds for each remaining integer: null is its default, so a null is
            // written only when defaults are requested.
            output.encodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, value.soc);
        }

        if (output.shouldEncodeElementDefault(descriptor, 2) || value.packVoltageCv != null) {
            output.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, value.packVoltageCv);
        }

        if (output.shouldEncodeElementDefault(descriptor, 3) || value.currentMa != null) {
            output.encodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, value.currentMa);
        }

        if (output.shouldEncodeElementDefault(descriptor, 4) || value.remainMah != null) {
            output.encodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, value.remainMah);
        }

        if (output.shouldEncodeElementDefault(descriptor, 5) || value.ratedMah != null) {
            output.encodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, value.ratedMah);
        }

        if (output.shouldEncodeElementDefault(descriptor, 6) || value.fullChargeMah != null) {
            output.encodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, value.fullChargeMah);
        }

        if (output.shouldEncodeElementDefault(descriptor, 7) || value.accumChargeMah != null) {
            output.encodeNullableSerializableElement(descriptor, 7, IntSerializer.INSTANCE, value.accumChargeMah);
        }

        if (output.shouldEncodeElementDefault(descriptor, 8) || value.platformCv != null) {
            output.encodeNullableSerializableElement(descriptor, 8, IntSerializer.INSTANCE, value.platformCv);
        }

        if (output.shouldEncodeElementDefault(descriptor, 9) || value.cycles != null) {
            output.encodeNullableSerializableElement(descriptor, 9, IntSerializer.INSTANCE, value.cycles);
        }

        if (output.shouldEncodeElementDefault(descriptor, 10) || value.soh != null) {
            output.encodeNullableSerializableElement(descriptor, 10, IntSerializer.INSTANCE, value.soh);
        }

        if (output.shouldEncodeElementDefault(descriptor, 11) || value.calibrated != null) {
            output.encodeNullableSerializableElement(descriptor, 11, IntSerializer.INSTANCE, value.calibrated);
        }

        // serial's default is the empty string, so only a non-empty serial is written unless
        // defaults are requested. encodeStringElement needs serial to be non-null.
        if (output.shouldEncodeElementDefault(descriptor, 12) || !Intrinsics.areEqual(value.serial, "")) {
            output.encodeStringElement(descriptor, 12, value.serial);
        }

        // Pairs with beginStructure above so the encoder closes the object.
        output.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * The type has no type parameters, so this delegates to the GeneratedSerializer default
     * implementation.
     */
    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
