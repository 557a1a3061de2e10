/*
 * Converts ScanDto to and from kotlinx.serialization formats through a five-element descriptor in
 * which every element is optional. The elements are two nullable lists, a name regex string, a
 * manufacturer id and a nullable base64 prefix string. Decoding reads elements in any order, sets
 * bit i of seen for element i and passes mask and values to the ScanDto constructor. Encoding
 * writes an element only when it differs from its default (null, the empty string or zero) or when
 * the encoder asks for defaults.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

public final class ScanDtoSerializer implements GeneratedSerializer {
    public static final ScanDtoSerializer INSTANCE = new ScanDtoSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] serializers = ScanDto.$childSerializers;
        // Both list fields are nullable and use the list serializers from ScanDto.$childSerializers.
        KSerializer nullableListSerializer = BuiltinSerializersKt.getNullable(serializers[0]);
        // Wraps the second list serializer the same way as the first, keeping index 1 in step with
        // the descriptor.
        KSerializer nullableListSerializer2 = BuiltinSerializersKt.getNullable(serializers[1]);
        // Only index 4 is a nullable plain string; index 2, name_regex, uses the non-null
        // StringSerializer.
        KSerializer nullableStringSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        return new KSerializer[]{nullableListSerializer, nullableListSerializer2, StringSerializer.INSTANCE, IntSerializer.INSTANCE, nullableStringSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ScanDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Serializers for the two lists are read from the shared ScanDto array so decoding uses
        // the same list types as encoding.
        KSerializer[] serializers = ScanDto.$childSerializers;
        List serviceUuids = null;
        List namePrefixes = null;
        String nameRegex = null;
        int manufacturerId = 0;
        String manufacturerDataPrefixB64 = null;
        // Absent elements leave their locals at null or 0 and their bits clear.
        int seen = 0;
        boolean running = true;
        while (running) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    // Read as nullable, so an explicit null for service_uuids decodes to null and
                    // still sets bit 1; the earlier value is passed in if the key repeats.
                    serviceUuids = (List) composite.decodeNullableSerializableElement(descriptor, 0, serializers[0], serviceUuids);
                    seen |= 1;
                    break;
                case 1:
                    namePrefixes = (List) composite.decodeNullableSerializableElement(descriptor, 1, serializers[1], namePrefixes);
                    seen |= 2;
                    break;
                case 2:
                    // Unlike the lists and index 4, name_regex is read with decodeStringElement,
                    // not as a nullable element.
                    nameRegex = composite.decodeStringElement(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    manufacturerId = composite.decodeIntElement(descriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                {
                    KSerializer stringSerializer = StringSerializer.INSTANCE;
                    // Sets bit 16 whether the decoded prefix is a string or an explicit null.
                    manufacturerDataPrefixB64 = (String) composite.decodeNullableSerializableElement(descriptor, 4, stringSerializer, manufacturerDataPrefixB64);
                    seen |= 16;
                    break;
                }
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // Example: input with only manufacturer_id gives seen = 8, and every other value passed is
        // still null.
        return new ScanDto(seen, serviceUuids, namePrefixes, nameRegex, manufacturerId, manufacturerDataPrefixB64);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ScanDto scan = (ScanDto) value;
        Intrinsics.checkNotNullParameter(scan, "value");
        SerialDescriptor descriptor = ScanDtoSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Index 0 and 1 serializers are taken from this array, matching the ones used in
        // deserialize.
        KSerializer[] serializers = ScanDto.$childSerializers;
        // every field is optional and is written only when forced or different from its default
        if (output.shouldEncodeElementDefault(descriptor, 0) || scan.serviceUuids != null) {
            output.encodeNullableSerializableElement(descriptor, 0, serializers[0], scan.serviceUuids);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || scan.namePrefixes != null) {
            output.encodeNullableSerializableElement(descriptor, 1, serializers[1], scan.namePrefixes);
        }
        // The empty string counts as name_regex's default, so a regex of "" is left out.
        if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(scan.nameRegex, "")) {
            output.encodeStringElement(descriptor, 2, scan.nameRegex);
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || scan.manufacturerId != 0) {
            // Zero is the default and is omitted.
            output.encodeIntElement(descriptor, 3, scan.manufacturerId);
        }
        // A null prefix is left out; a non-null prefix is written, even an empty one.
        if (output.shouldEncodeElementDefault(descriptor, 4) || scan.manufacturerDataPrefixB64 != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, scan.manufacturerDataPrefixB64);
        }
        output.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // INSTANCE is set before this block runs, since it is declared above it.
        PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.emotorflash.core.network.ScanDto", INSTANCE, 5);
        // Every flag is true, so the descriptor treats an input object with no keys as complete.
        descriptor2.addElement("service_uuids", true);
        descriptor2.addElement("name_prefixes", true);
        descriptor2.addElement("name_regex", true);
        descriptor2.addElement("manufacturer_id", true);
        descriptor2.addElement("manufacturer_data_prefix_b64", true);
        descriptor = descriptor2;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
