/*
 * Maps EnrollRequestPlain to and from kotlinx.serialization formats using a ten-element descriptor
 * with snake_case names. Decoding loops over the element indices the decoder reports, stores each
 * value and sets the matching mask bit. It then calls the mask constructor, which throws when any
 * of the seven required elements is absent. Encoding writes the required elements unconditionally,
 * and writes sn, backend and device_info only when non-null or when the encoder asks for defaults.
 * The attestation chain's list serializer comes from EnrollRequestPlain.childSerializers.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

public final class EnrollRequestPlainSerializer implements GeneratedSerializer {
    public static final EnrollRequestPlainSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        EnrollRequestPlainSerializer enrollRequestPlainSerializer = new EnrollRequestPlainSerializer();
        INSTANCE = enrollRequestPlainSerializer;
        // Ten elements; their order fixes the indices used by the decode cases, the mask bits and
        // the encode calls.
        PluginGeneratedSerialDescriptor serialDescriptorRefs = new PluginGeneratedSerialDescriptor("com.emotorflash.core.network.EnrollRequestPlain", enrollRequestPlainSerializer, 10);
        // Only sn, backend and device_info are optional, and these three are also the nullable
        // entries in childSerializers.
        serialDescriptorRefs.addElement("sn", true);
        serialDescriptorRefs.addElement("activation_code", false);
        serialDescriptorRefs.addElement("csr", false);
        serialDescriptorRefs.addElement("attestation_chain", false);
        serialDescriptorRefs.addElement("attestation_challenge", false);
        serialDescriptorRefs.addElement("app_ecdh_pub", false);
        serialDescriptorRefs.addElement("idem", false);
        serialDescriptorRefs.addElement("install_id", false);
        serialDescriptorRefs.addElement("backend", true);
        serialDescriptorRefs.addElement("device_info", true);
        descriptor = serialDescriptorRefs;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entry 3 is the string-list serializer. The other entries of that array are null, so they
        // are built here instead.
        KSerializer[] kSerializerArr = EnrollRequestPlain.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, stringSerializer, kSerializerArr[3], stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(DeviceInfoSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] kSerializerArr = EnrollRequestPlain.childSerializers;
        String stringElement = null;
        List serializableElement = null;
        String stringElement2 = null;
        String stringElement3 = null;
        String stringElement4 = null;
        String stringElement5 = null;
        String stringElement6 = null;
        String stringElement7 = null;
        DeviceInfo deviceInfo = null;
        String backend = null;
        boolean hasMore = true;
        // Bit n marks element n. For example, a body with every required element plus backend
        // yields 254 + 256 = 510.
        int i = 0;
        while (hasMore) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            switch (iDecodeElementIndex) {
                // -1 signals that no elements remain.
                case -1:
                    hasMore = false;
                    break;
                case 0:
                    i |= 1;
                    stringElement = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, stringElement);
                    break;
                case 1:
                    stringElement2 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    stringElement3 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    // Uses the same list serializer entry that serialize uses, so both directions
                    // agree on the list format.
                    serializableElement = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 3, kSerializerArr[3], serializableElement);
                    i |= 8;
                    break;
                case 4:
                    stringElement4 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 4);
                    i |= 16;
                    break;
                case 5:
                    stringElement5 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 5);
                    i |= 32;
                    break;
                case 6:
                    stringElement6 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 6);
                    i |= 64;
                    break;
                case 7:
                    stringElement7 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 7);
                    i |= 128;
                    break;
                case 8:
                    backend = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, backend);
                    i |= 256;
                    break;
                case 9:
                    deviceInfo = (DeviceInfo) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 9, DeviceInfoSerializer.INSTANCE, deviceInfo);
                    i |= 512;
                    break;
                default:
                    // An index beyond 9 ends decoding with an UnknownFieldException.
                    throw new UnknownFieldException(iDecodeElementIndex);
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // After the mask, the arguments follow descriptor order: sn, activationCode, csr and the
        // list come first. The constructor then checks the mask.
        return new EnrollRequestPlain(i, stringElement, stringElement2, stringElement3, serializableElement, stringElement4, stringElement5, stringElement6, stringElement7, backend, deviceInfo);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        EnrollRequestPlain enrollRequestPlain = (EnrollRequestPlain) obj;
        Intrinsics.checkNotNullParameter(enrollRequestPlain, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder encoderBeginStructure = encoder.beginStructure(serialDescriptor);
        EnrollRequestPlainCompanion enrollRequestPlainCompanion = EnrollRequestPlain.Companion;
        // optional elements are skipped while they hold their default value
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || enrollRequestPlain.sn != null) {
            encoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, enrollRequestPlain.sn);
        }
        // activation_code through install_id are written every time, in index order.
        encoderBeginStructure.encodeStringElement(serialDescriptor, 1, enrollRequestPlain.activationCode);
        encoderBeginStructure.encodeStringElement(serialDescriptor, 2, enrollRequestPlain.csr);
        encoderBeginStructure.encodeSerializableElement(serialDescriptor, 3, EnrollRequestPlain.childSerializers[3], enrollRequestPlain.attestationChain);
        encoderBeginStructure.encodeStringElement(serialDescriptor, 4, enrollRequestPlain.attestationChallenge);
        encoderBeginStructure.encodeStringElement(serialDescriptor, 5, enrollRequestPlain.appEcdhPub);
        encoderBeginStructure.encodeStringElement(serialDescriptor, 6, enrollRequestPlain.idem);
        encoderBeginStructure.encodeStringElement(serialDescriptor, 7, enrollRequestPlain.installId);
        // backend and device_info follow the same rule as sn: a null value is left out unless
        // defaults are requested.
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || enrollRequestPlain.backend != null) {
            encoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, enrollRequestPlain.backend);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 9) || enrollRequestPlain.deviceInfo != null) {
            encoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 9, DeviceInfoSerializer.INSTANCE, enrollRequestPlain.deviceInfo);
        }
        encoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // EnrollRequestPlain has no type parameters, so the library default applies.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
