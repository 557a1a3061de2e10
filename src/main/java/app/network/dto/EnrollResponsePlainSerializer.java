/*
 * Maps EnrollResponsePlain to and from kotlinx.serialization formats through an eight-element
 * descriptor. Decoding collects each element the decoder reports, sets a mask bit per element and
 * passes values and mask to the EnrollResponsePlain mask constructor. Encoding always writes
 * client_id, cert_chain and server_ecdh_pub, and writes the optional elements only when they
 * differ from their defaults or the encoder requests defaults. The two list elements use
 * serializers taken from EnrollResponsePlain.childSerializers.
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
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class EnrollResponsePlainSerializer implements GeneratedSerializer {
    public static final EnrollResponsePlainSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        EnrollResponsePlainSerializer enrollResponsePlainSerializer = new EnrollResponsePlainSerializer();
        INSTANCE = enrollResponsePlainSerializer;
        PluginGeneratedSerialDescriptor serialDescriptorRefs = new PluginGeneratedSerialDescriptor("com.emotorflash.core.network.EnrollResponsePlain", enrollResponsePlainSerializer, 8);
        // client_id, cert_chain and server_ecdh_pub are required; the five elements marked true
        // are optional.
        serialDescriptorRefs.addElement("client_id", false);
        serialDescriptorRefs.addElement("cert_chain", false);
        serialDescriptorRefs.addElement("not_after", true);
        serialDescriptorRefs.addElement("server_ecdh_pub", false);
        serialDescriptorRefs.addElement("kid", true);
        serialDescriptorRefs.addElement("activation", true);
        serialDescriptorRefs.addElement("vehicle_catalog_version", true);
        serialDescriptorRefs.addElement("vehicle_catalog", true);
        descriptor = serialDescriptorRefs;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr = EnrollResponsePlain.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // not_after and kid are nullable strings; activation is a non-null object and
        // vehicle_catalog_version is a plain int.
        return new KSerializer[]{stringSerializer, kSerializerArr[1], BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), ActivationSummarySerializer.INSTANCE, IntSerializer.INSTANCE, kSerializerArr[7]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] kSerializerArr = EnrollResponsePlain.childSerializers;
        String stringElement = null;
        List serializableElement = null;
        String notAfter = null;
        String stringElement2 = null;
        String kid = null;
        ActivationSummaryPlain activationSummaryPlain = null;
        List serializableElement2 = null;
        boolean hasMore = true;
        // Stays 0 when vehicle_catalog_version is absent, which is the same value the encoder
        // treats as the default.
        int intElement = 0;
        // Bit n marks element n. For example, only the three required elements give 1 + 2 + 8 =
        // 11.
        int i = 0;
        while (hasMore) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            switch (iDecodeElementIndex) {
                // -1 ends the loop.
                case -1:
                    hasMore = false;
                    break;
                case 0:
                    stringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    serializableElement = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], serializableElement);
                    i |= 2;
                    break;
                case 2:
                    notAfter = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, notAfter);
                    i |= 4;
                    break;
                case 3:
                    stringElement2 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    kid = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, kid);
                    i |= 16;
                    break;
                case 5:
                    activationSummaryPlain = (ActivationSummaryPlain) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 5, ActivationSummarySerializer.INSTANCE, activationSummaryPlain);
                    i |= 32;
                    break;
                case 6:
                    intElement = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 6);
                    i |= 64;
                    break;
                case 7:
                    serializableElement2 = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 7, kSerializerArr[7], serializableElement2);
                    i |= 128;
                    break;
                default:
                    // Indices past 7 raise UnknownFieldException.
                    throw new UnknownFieldException(iDecodeElementIndex);
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Absent elements arrive as null or 0, and the mask tells the constructor which ones were
        // actually read.
        return new EnrollResponsePlain(i, stringElement, serializableElement, notAfter, stringElement2, kid, activationSummaryPlain, intElement, serializableElement2);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        EnrollResponsePlain enrollResponsePlain = (EnrollResponsePlain) obj;
        Intrinsics.checkNotNullParameter(enrollResponsePlain, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder encoderBeginStructure = encoder.beginStructure(serialDescriptor);
        encoderBeginStructure.encodeStringElement(serialDescriptor, 0, enrollResponsePlain.clientId);
        encoderBeginStructure.encodeSerializableElement(serialDescriptor, 1, EnrollResponsePlain.childSerializers[1], enrollResponsePlain.certChain);
        // optional elements are skipped while they hold their default value
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || enrollResponsePlain.notAfter != null) {
            encoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, enrollResponsePlain.notAfter);
        }
        encoderBeginStructure.encodeStringElement(serialDescriptor, 3, enrollResponsePlain.serverEcdhPub);
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || enrollResponsePlain.kid != null) {
            encoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, enrollResponsePlain.kid);
        }
        // The default is a freshly built ActivationSummaryPlain compared with equals, so
        // activation is left out only when it equals a default instance.
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(enrollResponsePlain.activation, new ActivationSummaryPlain())) {
            encoderBeginStructure.encodeSerializableElement(serialDescriptor, 5, ActivationSummarySerializer.INSTANCE, enrollResponsePlain.activation);
        }
        // Under default settings a version of 0 is left out, while a version of 3 is written.
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || enrollResponsePlain.vehicleCatalogVersion != 0) {
            encoderBeginStructure.encodeIntElement(serialDescriptor, 6, enrollResponsePlain.vehicleCatalogVersion);
        }
        // An empty catalog equals emptyList() by list equality and is left out; a non-empty list
        // is written with the shared list serializer.
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || !Intrinsics.areEqual(enrollResponsePlain.vehicleCatalog, CollectionsKt.emptyList())) {
            encoderBeginStructure.encodeSerializableElement(serialDescriptor, 7, EnrollResponsePlain.childSerializers[7], enrollResponsePlain.vehicleCatalog);
        }
        encoderBeginStructure.endStructure(serialDescriptor);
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
