/*
 * Converts DispatchResponseDto to and from kotlinx.serialization formats through a five-element
 * descriptor: ticket, firmware_version, size, expires_at and profile_ver. Only ticket is marked
 * required; the descriptor flags the rest as optional. Decoding collects values in any order,
 * records each read element in the seen bitmask and passes mask and values to the DTO constructor.
 * Encoding writes ticket every time. It writes each other element only when it differs from the
 * empty string or zero, or when the encoder asks for defaults.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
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

public final class DispatchResponseDtoSerializer implements GeneratedSerializer {
    public static final DispatchResponseDtoSerializer INSTANCE = new DispatchResponseDtoSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // Order matches the descriptor: two strings, a long for size, a string, then an int for
        // profile_ver.
        KSerializer[] serializers = new KSerializer[5];
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        serializers[2] = LongSerializer.INSTANCE;
        serializers[3] = stringSerializer;
        serializers[4] = IntSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = DispatchResponseDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String ticket = null;
        String firmwareVersion = null;
        long size = 0L;
        String expiresAt = null;
        // Locals start at null or 0; an absent element keeps that value and leaves its seen bit
        // clear.
        int profileVer = 0;
        int seen = 0;
        boolean running = true;
        while (running) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    ticket = composite.decodeStringElement(descriptor, 0);
                    // Bits 0x1 to 0x10 mirror element indexes 0 to 4, in the same order as the
                    // addElement calls below.
                    seen |= 0x1;
                    break;
                case 1:
                    firmwareVersion = composite.decodeStringElement(descriptor, 1);
                    seen |= 0x2;
                    break;
                case 2:
                    size = composite.decodeLongElement(descriptor, 2);
                    seen |= 0x4;
                    break;
                case 3:
                    expiresAt = composite.decodeStringElement(descriptor, 3);
                    seen |= 0x8;
                    break;
                case 4:
                    profileVer = composite.decodeIntElement(descriptor, 4);
                    seen |= 0x10;
                    break;
                default:
                    // Any index beyond 4 means decoder and descriptor disagree, and decoding
                    // aborts.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // Example: input with ticket and size only gives seen = 0x1|0x4 = 5.
        return new DispatchResponseDto(seen, ticket, firmwareVersion, size, expiresAt, profileVer);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        DispatchResponseDto obj = (DispatchResponseDto) value;
        Intrinsics.checkNotNullParameter(obj, "value");
        SerialDescriptor descriptor = DispatchResponseDtoSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Ticket is the one required element and is never skipped.
        output.encodeStringElement(descriptor, 0, obj.ticket);
        // optional fields are written only when forced or different from their defaults
        if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(obj.firmwareVersion, "")) {
            output.encodeStringElement(descriptor, 1, obj.firmwareVersion);
        }
        // A size of 0 counts as the default and is left out, so a reader sees no size key at all.
        if (output.shouldEncodeElementDefault(descriptor, 2) || obj.size != 0L) {
            output.encodeLongElement(descriptor, 2, obj.size);
        }
        // Empty strings for firmware_version and expires_at are likewise treated as defaults and
        // omitted.
        if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(obj.expiresAt, "")) {
            output.encodeStringElement(descriptor, 3, obj.expiresAt);
        }
        // profile_ver 0 is omitted in the same way; any other value, negative ones included, is
        // written.
        if (output.shouldEncodeElementDefault(descriptor, 4) || obj.profileVer != 0) {
            output.encodeIntElement(descriptor, 4, obj.profileVer);
        }
        output.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // INSTANCE is already initialized here because it is declared above this static block.
        PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.emotorflash.core.network.DispatchResponseDto", INSTANCE, 5);
        descriptor2.addElement("ticket", false);
        descriptor2.addElement("firmware_version", true);
        descriptor2.addElement("size", true);
        descriptor2.addElement("expires_at", true);
        descriptor2.addElement("profile_ver", true);
        descriptor = descriptor2;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
