/*
 * Encodes and decodes the profile request body, a structure with the single string element
 * activation_code. Decoding loops over element indexes until the end marker, keeps the string and
 * a presence flag, and passes both to the BfgProfileRequestDto constructor. Encoding writes the
 * DTO's activationCode field unconditionally.
 */
package app.network.dto;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;


public final class BfgProfileRequestDtoSerializer implements GeneratedSerializer {
    public static final BfgProfileRequestDtoSerializer INSTANCE = new BfgProfileRequestDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor =
                new PluginGeneratedSerialDescriptor("com.emotorflash.core.network.BfgProfileRequestDto", INSTANCE, 1);
        // The false flag makes activation_code a required element in the descriptor.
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
            // -1 ends the loop. Any index other than 0 cannot belong to this one-element
            // descriptor and raises UnknownFieldException.
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                activationCode = input.decodeStringElement(descriptor, 0);
                // seen becomes 1 once the code is read. If the input omitted it, activationCode is
                // still null and seen is still 0 when the constructor is called.
                seen = 1;
                continue;
            }
            reading = false;
        }
        input.endStructure(descriptor);
        return new BfgProfileRequestDto(activationCode, seen);
    }
    
    @Override
    public final void serialize(Encoder encoder, Object value) {
        BfgProfileRequestDto dto = (BfgProfileRequestDto) value;
        SerialDescriptor descriptor = BfgProfileRequestDtoSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // There is no default check: the code is written whatever its value, in line with its
        // required status in the descriptor.
        output.encodeStringElement(descriptor, 0, dto.activationCode);
        output.endStructure(descriptor);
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
