package app.network.dto;

/**
 * Serializer for BfgProfileResponseDto. allowed is optional with a default of false; profile is
 * required.
 */
public final class BfgProfileResponseSerializer implements b3.w_2 {

    public static final BfgProfileResponseSerializer INSTANCE = new BfgProfileResponseSerializer();

    private static final Z2.e_2 descriptor;

    @Override
    public X2.a_2[] a() {
        return new X2.a_2[]{b3.f.a, BfgProfileDtoSerializer.INSTANCE};
    }

    @Override
    public Object b(a3.b_2 decoder) {
        Z2.e_2 descriptor2 = descriptor;
        a3.a_2 beginStructure = decoder.y(descriptor2);
        boolean allowed = false;
        boolean reading = true;
        // Bit 1 means allowed was present and bit 2 means profile was present. The constructor
        // requires bit 2.
        int seen = 0;
        BfgProfileDto bfgProfileDto = null;
        while (reading) {
            int decodeElementIndex = beginStructure.b(descriptor2);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                allowed = beginStructure.t(descriptor2, 0);
                seen |= 1;
            } else {
                if (decodeElementIndex != 1) {
                    throw new X2.d_2(decodeElementIndex);
                }
                // Decodes profile as a non-null nested object, passing the earlier value in case
                // the key repeats.
                bfgProfileDto = (BfgProfileDto) beginStructure.h(descriptor2, 1, BfgProfileDtoSerializer.INSTANCE, bfgProfileDto);
                seen |= 2;
            }
        }
        beginStructure.d(descriptor2);
        return new BfgProfileResponseDto(seen, allowed, bfgProfileDto);
    }

    @Override
    public void c(d3.r_2 encoder, Object value) {
        BfgProfileResponseDto bfgProfileResponseDto = (BfgProfileResponseDto) value;
        C2.k_2.e(bfgProfileResponseDto, "value");
        Z2.e_2 descriptor2 = descriptor;
        d3.r_2 beginStructure = encoder.a(descriptor2);
        // allowed is omitted when it is false, its default, unless the encoder is set to write
        // defaults.
        if (beginStructure.w(descriptor2) || bfgProfileResponseDto.allowed) {
            beginStructure.c(descriptor2, 0, bfgProfileResponseDto.allowed);
        }
        // profile is always written, since the decoder requires it.
        beginStructure.q(descriptor2, 1, BfgProfileDtoSerializer.INSTANCE, bfgProfileResponseDto.profile);
        beginStructure.v(descriptor2);
    }

    @Override
    public Z2.e_2 d() {
        return descriptor;
    }

    static {
        b3.O_2 serialDescriptor = new b3.O_2("com.emotorflash.core.network.BfgProfileResponseDto", INSTANCE, 2);
        // Index 0 is optional; index 1 is required.
        serialDescriptor.m("allowed", true);
        serialDescriptor.m("profile", false);
        descriptor = serialDescriptor;
    }
}
