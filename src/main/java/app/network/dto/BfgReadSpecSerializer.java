package app.network.dto;

/**
 * Serializer for BfgReadSpecDto, with three required ints: cmd, reg and len.
 */
public final class BfgReadSpecSerializer implements b3.w_2 {

    public static final BfgReadSpecSerializer INSTANCE = new BfgReadSpecSerializer();

    private static final Z2.e_2 descriptor;

    @Override
    public X2.a_2[] a() {
        b3.B_2 intSerializer = b3.B_2.a;
        return new X2.a_2[]{intSerializer, intSerializer, intSerializer};
    }

    @Override
    public Object b(a3.b_2 decoder) {
        Z2.e_2 descriptor2 = descriptor;
        a3.a_2 beginStructure = decoder.y(descriptor2);
        boolean reading = true;
        // Bits 1, 2 and 4 mark cmd, reg and len. The DTO constructor decides what is required.
        int seen = 0;
        int cmd = 0;
        int reg = 0;
        int len = 0;
        while (reading) {
            int decodeElementIndex = beginStructure.b(descriptor2);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                cmd = beginStructure.r(descriptor2, 0);
                seen |= 1;
            } else if (decodeElementIndex == 1) {
                reg = beginStructure.r(descriptor2, 1);
                seen |= 2;
            } else {
                if (decodeElementIndex != 2) {
                    // Any index other than -1 or 0..2 is rejected rather than skipped.
                    throw new X2.d_2(decodeElementIndex);
                }
                len = beginStructure.r(descriptor2, 2);
                seen |= 4;
            }
        }
        beginStructure.d(descriptor2);
        return new BfgReadSpecDto(seen, cmd, reg, len);
    }

    @Override
    public void c(d3.r_2 encoder, Object value) {
        BfgReadSpecDto bfgReadSpecDto = (BfgReadSpecDto) value;
        C2.k_2.e(bfgReadSpecDto, "value");
        Z2.e_2 descriptor2 = descriptor;
        d3.r_2 beginStructure = encoder.a(descriptor2);
        // All three fields are always written, since none has a default.
        beginStructure.l(0, bfgReadSpecDto.cmd, descriptor2);
        beginStructure.l(1, bfgReadSpecDto.reg, descriptor2);
        beginStructure.l(2, bfgReadSpecDto.len, descriptor2);
        beginStructure.v(descriptor2);
    }

    @Override
    public Z2.e_2 d() {
        return descriptor;
    }

    static {
        // Element order 0 cmd, 1 reg, 2 len must match the indices used in decode and encode.
        b3.O_2 serialDescriptor = new b3.O_2("com.emotorflash.core.network.BfgReadSpecDto", INSTANCE, 3);
        serialDescriptor.m("cmd", false);
        serialDescriptor.m("reg", false);
        serialDescriptor.m("len", false);
        descriptor = serialDescriptor;
    }
}
