package app.network.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AuthResponseDtoSerializer implements GeneratedSerializer {

    public static final AuthResponseDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is set before the descriptor is built, because the descriptor is given this
        // serializer.
        AuthResponseDtoSerializer serializer = new AuthResponseDtoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("app.network.dto.AuthResponseDto", serializer, 3);
        // Indexes 0, 1, 2 follow the order of addElement and must match values[] and the
        // constructor arguments. false marks a field as required, enforced by the mask check.
        builder.addElement("session_id", false);
        builder.addElement("password_id", false);
        builder.addElement("password", false);
        descriptor = builder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        int seen1 = 0;
        String[] values = new String[3];
        while (true) {
            // Keys may come in any order; the index says which field each one fills.
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            // Any index outside 0..2, including the library's unknown-name code, ends decoding
            // with UnknownFieldException.
            if (index < 0 || index > 2) {
                throw new UnknownFieldException(index);
            }
            // A repeated key overwrites the earlier value; its bit is already set.
            values[index] = input.decodeStringElement(desc, index);
            seen1 |= 1 << index;
        }
        input.endStructure(desc);
        // Missing fields are caught by the mask check in the constructor, not here.
        return new AuthResponseDto(seen1, values[0], values[1], values[2]);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AuthResponseDto dto = (AuthResponseDto) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // All three fields are always written, the password included.
        output.encodeStringElement(desc, 0, dto.sessionId);
        output.encodeStringElement(desc, 1, dto.passwordId);
        output.encodeStringElement(desc, 2, dto.password);
        output.endStructure(desc);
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
