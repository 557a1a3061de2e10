/*
 * Reads and writes WireResponse, a four-element error shape that adds download_url to code,
 * message and request_id. Elements 0 and 1 are plain strings, while 2 and 3 are nullable.
 * deserialize therefore reads the nullable ones with decodeNullableSerializableElement, and
 * serialize writes them only when they are non-null or the encoder wants defaults. Each decoded
 * element sets one bit of seen1, and WireResponse receives that mask together with the raw values.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ApiErrorWireSerializer implements GeneratedSerializer {

    public static final ApiErrorWireSerializer INSTANCE = new ApiErrorWireSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // There are four optional elements. Their order fixes the indices 0 to 3 and the seen1
        // bits 1, 2, 4 and 8.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.emotorflash.core.network.ApiErrorParser.Wire", INSTANCE, 4);
        builder.addElement("code", true);
        builder.addElement("message", true);
        builder.addElement("request_id", true);
        builder.addElement("download_url", true);
        descriptor = builder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The array follows element order. The last two entries are wrapped as nullable, matching
        // how deserialize reads request_id and download_url.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        int seen1 = 0;
        String code = null;
        String message = null;
        String requestId = null;
        String downloadUrl = null;
        boolean running = true;
        while (running) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index == 0) {
                    code = input.decodeStringElement(desc, 0);
                    seen1 |= 1;
                } else if (index == 1) {
                    message = input.decodeStringElement(desc, 1);
                    seen1 |= 2;
                } else if (index == 2) {
                    // The current requestId is passed as the previous value to the decoder; the
                    // first time this element is read, that value is null.
                    requestId = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, requestId);
                    seen1 |= 4;
                } else {
                    if (index != 3) {
                        throw new UnknownFieldException(index);
                    }
                    // Here the bit is set before decoding, unlike the other branches. seen1 is
                    // local, so if the decode throws the mask is discarded either way, and the
                    // order does not change the result.
                    seen1 |= 8;
                    downloadUrl = (String) input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, downloadUrl);
                }
            } else {
                running = false;
            }
        }
        input.endStructure(desc);
        return new WireResponse(seen1, code, message, requestId, downloadUrl);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        WireResponse wireResponse = (WireResponse) value;
        Intrinsics.checkNotNullParameter(wireResponse, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(wireResponse.code, "")) {
            output.encodeStringElement(desc, 0, wireResponse.code);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(wireResponse.message, "")) {
            output.encodeStringElement(desc, 1, wireResponse.message);
        }
        // For request_id the skipped default is null. Unlike in ApiErrorDtoSerializer, an empty
        // string is still written.
        if (output.shouldEncodeElementDefault(desc, 2) || wireResponse.requestId != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, wireResponse.requestId);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || wireResponse.downloadUrl != null) {
            output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, wireResponse.downloadUrl);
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
