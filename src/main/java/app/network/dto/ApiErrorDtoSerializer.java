/*
 * Converts ApiErrorDto to and from a kotlinx.serialization structure with three optional string
 * elements: code, message and request_id. The static block builds one descriptor, which INSTANCE
 * shares. deserialize reads elements in whatever order the decoder yields them and records each
 * one in a seen1 bit mask; the ApiErrorDto constructor uses that mask to fill absent fields with
 * "". serialize does the reverse and skips any field still equal to "" unless the encoder asks for
 * defaults.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ApiErrorDtoSerializer implements GeneratedSerializer {

    public static final ApiErrorDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ApiErrorDtoSerializer apiErrorDtoSerializer = new ApiErrorDtoSerializer();
        INSTANCE = apiErrorDtoSerializer;
        // The element count 3 must match the addElement calls below. Each element is marked
        // optional (true), so a missing element is not an error when decoding.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.emotorflash.core.network.ApiErrorDto", apiErrorDtoSerializer, 3);
        builder.addElement("code", true);
        builder.addElement("message", true);
        // The wire name request_id maps to the requestId field. The indices 0, 1 and 2 assigned
        // here are the ones deserialize and serialize switch on.
        builder.addElement("request_id", true);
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
        boolean running = true;
        String code = null;
        int seen1 = 0;
        String message = null;
        String requestId = null;
        while (running) {
            // decodeElementIndex returns -1 once no elements remain, which ends the loop. If an
            // element is repeated, its later value overwrites the earlier one.
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index == 0) {
                    code = input.decodeStringElement(desc, 0);
                    seen1 |= 1;
                } else if (index == 1) {
                    message = input.decodeStringElement(desc, 1);
                    seen1 |= 2;
                } else {
                    if (index != 2) {
                        // An index outside 0..2 is rejected with UnknownFieldException rather than
                        // ignored.
                        throw new UnknownFieldException(index);
                    }
                    requestId = input.decodeStringElement(desc, 2);
                    seen1 |= 4;
                }
            } else {
                running = false;
            }
        }
        input.endStructure(desc);
        return new ApiErrorDto(seen1, code, message, requestId);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ApiErrorDto apiErrorDto = (ApiErrorDto) value;
        Intrinsics.checkNotNullParameter(apiErrorDto, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Example: code = "" with an encoder that omits defaults skips element 0 entirely.
        // Decoding that output leaves bit 0x1 clear, so code comes back as "".
        if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(apiErrorDto.code, "")) {
            output.encodeStringElement(desc, 0, apiErrorDto.code);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(apiErrorDto.message, "")) {
            output.encodeStringElement(desc, 1, apiErrorDto.message);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(apiErrorDto.requestId, "")) {
            output.encodeStringElement(desc, 2, apiErrorDto.requestId);
        }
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
