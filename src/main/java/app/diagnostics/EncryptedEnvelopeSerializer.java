/*
 * Converts EncryptedEnvelope to and from kotlinx.serialization formats element by element. One
 * descriptor lists six elements with indexes 0 to 5, and deserialize, serialize and
 * childSerializers all rely on that order. Decoding records in a bit mask which elements arrived.
 * It hands that mask to EncryptedEnvelope's mask constructor, which applies defaults and rejects
 * missing required fields. Encoding leaves out enc and aad when they hold their defaults, unless
 * the format asks for defaults.
 */
package app.diagnostics;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class EncryptedEnvelopeSerializer implements GeneratedSerializer<EncryptedEnvelope> {

    public static final EncryptedEnvelopeSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        EncryptedEnvelopeSerializer serializer = new EncryptedEnvelopeSerializer();
        INSTANCE = serializer;
        // The serial name given here, not the Java class name, is the type name the format sees; 6
        // is the element count and must match the addElement calls below.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.emotorflash.core.common.EncryptedEnvelope", serializer, 6);
        // The boolean marks an element optional: enc and aad may be absent, and the other four are
        // required.
        pluginDescriptor.addElement("enc", true);
        pluginDescriptor.addElement("iv", false);
        pluginDescriptor.addElement("ct", false);
        pluginDescriptor.addElement("tag", false);
        pluginDescriptor.addElement("kid", false);
        pluginDescriptor.addElement("aad", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // One serializer per element in descriptor order; only aad's is nullable, so a null value
        // is accepted for aad alone.
        return new KSerializer[]                 {StringSerializer.INSTANCE
                , // enc
                StringSerializer.INSTANCE
                , // iv
                StringSerializer.INSTANCE
                , // ct
                StringSerializer.INSTANCE
                , // tag
                StringSerializer.INSTANCE
                , // kid
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
                , // aad
        };
    }

    @Override
    public EncryptedEnvelope deserialize(Decoder decoder) {
        int bitMask;
        String enc;
        String iv;
        String ct;
        String tag;
        String kid;
        String aad;
        SerialDescriptor descriptor = EncryptedEnvelopeSerializer.descriptor;

        enc = null;

        iv = null;

        ct = null;

        tag = null;

        kid = null;

        aad = null;

        // Reading element index i sets bit 1 << i, so the mask matches the layout the mask
        // constructor checks.
        bitMask = 0;

        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        boolean z = true;
        // Loops until decodeElementIndex returns -1, meaning no elements remain; each case handles
        // one element independently, so input order does not matter.
        while (z) {
            // enc2 carries enc's value through the iteration; every case except 0 writes it back
            // unchanged.
            String enc2 = enc;
            int decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor);

            switch (decodeElementIndex) {
                case -1:
                    enc = enc2;
                    z = false;
                    break;

                case 0:
                    enc = compositeDecoder.decodeStringElement(descriptor, 0);
                    bitMask |= 1;
                    break;

                case 1:
                    enc = enc2;
                    iv = compositeDecoder.decodeStringElement(descriptor, 1);
                    bitMask |= 2;
                    break;

                case 2:
                    enc = enc2;
                    ct = compositeDecoder.decodeStringElement(descriptor, 2);
                    bitMask |= 4;
                    break;

                case 3:
                    enc = enc2;
                    tag = compositeDecoder.decodeStringElement(descriptor, 3);
                    bitMask |= 8;
                    break;

                case 4:
                    enc = enc2;
                    kid = compositeDecoder.decodeStringElement(descriptor, 4);
                    bitMask |= 16;
                    break;

                case 5:
                    enc = enc2;

                    aad = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, aad);
                    bitMask |= 32;
                    break;

                // An index outside 0..5 matches no descriptor element and ends decoding with
                // UnknownFieldException.
                default:
                    enc = enc2;
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }

        // endStructure lets the format finish reading the object before the envelope is built.
        compositeDecoder.endStructure(descriptor);


        // Example: input {"iv":"a","ct":"b","tag":"c","kid":"d"} gives mask 30, so enc becomes
        // "aesgcm" and aad null.
        EncryptedEnvelope encryptedEnvelope = new EncryptedEnvelope(
                bitMask,
                enc,
                iv,
                ct,
                tag,
                kid,
                aad
        );
        return encryptedEnvelope;
    }

    public SerialDescriptor getDescriptor() {
        return EncryptedEnvelopeSerializer.descriptor;
    }

    @Override
    public void serialize(Encoder encoder, EncryptedEnvelope value) {
        SerialDescriptor pluginGeneratedSerialDescriptor = EncryptedEnvelopeSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        EncryptedEnvelopeCompanion companion = EncryptedEnvelope.Companion;
        // enc is written only when it differs from "aesgcm" or the format encodes defaults;
        // decoding an omitted enc restores "aesgcm", so the value survives a round trip.
        if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || !Intrinsics.areEqual(value.enc, "aesgcm")) {
            EncryptedEnvelope encryptedEnvelope = value;
            output.encodeStringElement(pluginGeneratedSerialDescriptor, 0, encryptedEnvelope.enc);

        }
        EncryptedEnvelope encryptedEnvelope2 = value;
        // iv, ct, tag and kid are always written, in index order.
        output.encodeStringElement(pluginGeneratedSerialDescriptor, 1, encryptedEnvelope2.iv);
        EncryptedEnvelope encryptedEnvelope3 = value;
        output.encodeStringElement(pluginGeneratedSerialDescriptor, 2, encryptedEnvelope3.ct);

        EncryptedEnvelope encryptedEnvelope4 = value;
        output.encodeStringElement(pluginGeneratedSerialDescriptor, 3, encryptedEnvelope4.tag);

            EncryptedEnvelope encryptedEnvelope5 = value;
            output.encodeStringElement(pluginGeneratedSerialDescriptor, 4, encryptedEnvelope5.kid);

        // aad is left out when null unless defaults are encoded, matching the null it gets back
        // when absent.
        if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 5) || (encryptedEnvelope5.aad != null)) {
            EncryptedEnvelope encryptedEnvelope6 = value;
            output.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, StringSerializer.INSTANCE, encryptedEnvelope6.aad);

        }

        output.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // EncryptedEnvelope has no type parameters, so the library default is used.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
