package app.network.dto;

import X2.KSerializer;
import X2.UnknownFieldException;
import Z2.SerialDescriptor;
import a3.CompositeDecoder;
import a3.Decoder;
import b3.GeneratedSerializer;
import b3.PluginGeneratedSerialDescriptor;
import b3.StringSerializer;

/**
 * Serializer for a request object that has a single required string field, activation_code.
 */
public final class BfgProfileRequestDtoSerializer implements GeneratedSerializer {
    public static final BfgProfileRequestDtoSerializer INSTANCE = new BfgProfileRequestDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor =
                new PluginGeneratedSerialDescriptor("com.emotorflash.core.network.BfgProfileRequestDto", INSTANCE, 1);
        serialDescriptor.addElement("activation_code", false);
        descriptor = serialDescriptor;
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }
    
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = BfgProfileRequestDtoSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String activationCode = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                activationCode = input.decodeStringElement(descriptor, 0);
                // seen only ever takes the value 0 or 1, and the DTO constructor receives it to
                // check whether activation_code was present.
                seen = 1;
                continue;
            }
            reading = false;
        }
        input.endStructure(descriptor);
        // The argument order here is (value, seen), which is the reverse of the other DTO
        // constructors.
        return new BfgProfileRequestDto(activationCode, seen);
    }
    
    @Override
    public final void serialize(d3.r_2 encoder, Object value) {
        BfgProfileRequestDto dto = (BfgProfileRequestDto) value;
        SerialDescriptor descriptor = BfgProfileRequestDtoSerializer.descriptor;
        d3.r_2 output = encoder.a(descriptor);
        output.u(descriptor, 0, dto.activationCode);
        output.v(descriptor);
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
