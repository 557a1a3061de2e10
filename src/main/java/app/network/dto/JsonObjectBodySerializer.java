package app.network.dto;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonObject;

/**
 * Serializer for response bodies kept whole as a JsonObject (ReportResponseDto,
 * BleAuthReportResponseDto, BatchResponseDto, DeviceResponseDto, DeviceProfileDto), so decoding
 * does not depend on the Json's ignoreUnknownKeys setting. Works with the Json format only.
 */
public final class JsonObjectBodySerializer<T> implements KSerializer<T> {

    /**
     * One shared JsonObject serializer for every wrapper type.
     */
    private static final KSerializer<JsonObject> OBJECT = JsonObject.Companion.serializer();

    private final Function1<JsonObject, T> wrap;
    private final Function1<T, JsonObject> unwrap;

    public JsonObjectBodySerializer(Function1<JsonObject, T> wrap, Function1<T, JsonObject> unwrap) {
        this.wrap = wrap;
        this.unwrap = unwrap;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // It reports JsonObject's descriptor, so a schema sees a JSON object and not the wrapper
        // type.
        return OBJECT.getDescriptor();
    }

    @Override
    public T deserialize(Decoder decoder) {
        // A body that is not a JSON object fails here, before wrap runs.
        return wrap.invoke(OBJECT.deserialize(decoder));
    }

    @Override
    public void serialize(Encoder encoder, T value) {
        // What is written is exactly the object unwrap returns; nothing is added to it.
        OBJECT.serialize(encoder, unwrap.invoke(value));
    }
}
