/*
 * Converts DispatchRequestDto to and from kotlinx.serialization formats using a six-element
 * descriptor with snake_case keys. Decoding reads elements in any order, sets bit i of seen for
 * element i and passes the mask to the DTO's decoding constructor. That constructor enforces the
 * two required keys and supplies defaults for the rest. Encoding always writes firmware_id and
 * activation_code. It writes the four optional elements only when they differ from the defaults
 * the constructor would fill in, or when the encoder asks for defaults.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DispatchRequestDtoSerializer implements GeneratedSerializer {
    public static final DispatchRequestDtoSerializer INSTANCE = new DispatchRequestDtoSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        KSerializer stringSerializer;
        stringSerializer = StringSerializer.INSTANCE;
        // Order must match the descriptor: index 3, kind, is the only nullable element, and index
        // 5, detect_mask, is a long.
        return new KSerializer[]{
            stringSerializer,
            stringSerializer,
            stringSerializer,
            BuiltinSerializersKt.getNullable(stringSerializer),
            stringSerializer,
            LongSerializer.INSTANCE,
        };
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = DispatchRequestDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String firmwareId = null;
        String currentVersion = null;
        String hwRev = null;
        String kind = null;
        String activationCode = null;
        // Locals for absent keys stay null or 0. The DTO constructor ignores them and uses its
        // defaults, because their seen bits are clear.
        long detectMask = 0L;
        int seen = 0;
        boolean running = true;
        while (running) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    firmwareId = composite.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    currentVersion = composite.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    hwRev = composite.decodeStringElement(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                {
                    KSerializer stringSerializer;
                    stringSerializer = StringSerializer.INSTANCE;
                    // Read as nullable, so an explicit null for kind decodes to null and still
                    // sets bit 8.
                    kind = (String) composite.decodeNullableSerializableElement(descriptor, 3, stringSerializer, kind);
                    seen |= 8;
                    break;
                }
                case 4:
                    activationCode = composite.decodeStringElement(descriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    // Sets bit 32 (0x20), the bit the constructor checks before taking this value.
                    detectMask = composite.decodeLongElement(descriptor, 5);
                    seen |= 32;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // Example: input with only firmware_id and activation_code gives seen = 1|16 = 17, the
        // minimum the constructor accepts.
        return new DispatchRequestDto(seen, firmwareId, currentVersion, hwRev, kind, activationCode, detectMask);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        DispatchRequestDto self = (DispatchRequestDto) value;
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor descriptor = DispatchRequestDtoSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Required element, written unconditionally.
        output.encodeStringElement(descriptor, 0, self.firmwareId);
        // optional fields are written only when forced or different from their defaults
        if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(self.currentVersion, "")) {
            output.encodeStringElement(descriptor, 1, self.currentVersion);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(self.hwRev, "")) {
            output.encodeStringElement(descriptor, 2, self.hwRev);
        }
        // Kind's default is null, so any non-null kind is written; with defaults forced, a null
        // kind is written as an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 3) || self.kind != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, self.kind);
        }
        // Required element, written unconditionally whatever its value.
        output.encodeStringElement(descriptor, 4, self.activationCode);
        // A detect mask of 0 equals the default and is left out; a reader then sees the key absent
        // and restores 0.
        if (output.shouldEncodeElementDefault(descriptor, 5) || self.detectMask != 0L) {
            output.encodeLongElement(descriptor, 5, self.detectMask);
        }
        output.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // INSTANCE is declared above this block, so it is already set when the descriptor takes it
        // as its serializer.
        PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.emotorflash.core.network.DispatchRequestDto", INSTANCE, 6);
        // The false flags on firmware_id and activation_code match the constructor's required mask
        // 17; the true flags mark the elements the constructor defaults.
        descriptor2.addElement("firmware_id", false);
        descriptor2.addElement("current_version", true);
        descriptor2.addElement("hw_rev", true);
        descriptor2.addElement("kind", true);
        descriptor2.addElement("activation_code", false);
        descriptor2.addElement("detect_mask", true);
        descriptor = descriptor2;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
