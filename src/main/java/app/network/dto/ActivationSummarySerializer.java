package app.network.dto;

/**
 * Serializer for ActivationSummaryPlain. Only status is required; the other five fields have
 * defaults.
 */
public final class ActivationSummarySerializer implements b3.w_2 {

    public static final ActivationSummarySerializer INSTANCE = new ActivationSummarySerializer();

    private static final Z2.e_2 descriptor;

    @Override
    public X2.a_2[] a() {
        b3.Z_2 stringSerializer = b3.Z_2.a;
        // bound_sn is nullable, so it uses a null-aware wrapper around the string serializer.
        X2.a_2 nullableString = p3.l_2.E(stringSerializer);
        b3.B_2 intSerializer = b3.B_2.a;
        return new X2.a_2[]{stringSerializer, nullableString, intSerializer, intSerializer, intSerializer, intSerializer};
    }

    @Override
    public Object b(a3.b_2 decoder) {
        Z2.e_2 descriptor2 = descriptor;
        a3.a_2 beginStructure = decoder.y(descriptor2);
        String status = null;
        String boundSn = null;
        // Presence bits follow element index: 1 status, 2 bound_sn, 4 flash_limit, 8 flash_used,
        // 16 restore_limit, 32 restore_used.
        int seen = 0;
        int flashLimit = 0;
        int flashUsed = 0;
        int restoreLimit = 0;
        int restoreUsed = 0;
        boolean reading = true;
        while (reading) {
            int decodeElementIndex = beginStructure.b(descriptor2);
            switch (decodeElementIndex) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    status = beginStructure.A(descriptor2, 0);
                    seen |= 1;
                    break;
                case 1:
                    // The previous boundSn is passed in, so a repeated key decodes with the
                    // earlier value available.
                    boundSn = (String) beginStructure.s(descriptor2, 1, b3.Z_2.a, boundSn);
                    seen |= 2;
                    break;
                case 2:
                    flashLimit = beginStructure.r(descriptor2, 2);
                    seen |= 4;
                    break;
                case 3:
                    flashUsed = beginStructure.r(descriptor2, 3);
                    seen |= 8;
                    break;
                case 4:
                    restoreLimit = beginStructure.r(descriptor2, 4);
                    seen |= 16;
                    break;
                case 5:
                    restoreUsed = beginStructure.r(descriptor2, 5);
                    seen |= 32;
                    break;
                default:
                    throw new X2.d_2(decodeElementIndex);
            }
        }
        beginStructure.d(descriptor2);
        // Absent optional fields keep 0 or null here. The constructor also resets them by their
        // seen bits.
        return new ActivationSummaryPlain(seen, status, boundSn, flashLimit, flashUsed, restoreLimit, restoreUsed);
    }

    @Override
    public void c(d3.r_2 encoder, Object value) {
        ActivationSummaryPlain activationSummaryPlain = (ActivationSummaryPlain) value;
        C2.k_2.e(activationSummaryPlain, "value");
        Z2.e_2 descriptor2 = descriptor;
        d3.r_2 beginStructure = encoder.a(descriptor2);
        beginStructure.u(descriptor2, 0, activationSummaryPlain.status);
        // Each optional field is written only when it differs from its default, unless the encoder
        // asks for defaults to be written. For example, flashLimit 0 is omitted and flashLimit 5
        // is written.
        if (beginStructure.w(descriptor2) || activationSummaryPlain.boundSn != null) {
            beginStructure.p(descriptor2, 1, b3.Z_2.a, activationSummaryPlain.boundSn);
        }
        if (beginStructure.w(descriptor2) || activationSummaryPlain.flashLimit != 0) {
            beginStructure.l(2, activationSummaryPlain.flashLimit, descriptor2);
        }
        if (beginStructure.w(descriptor2) || activationSummaryPlain.flashUsed != 0) {
            beginStructure.l(3, activationSummaryPlain.flashUsed, descriptor2);
        }
        if (beginStructure.w(descriptor2) || activationSummaryPlain.restoreLimit != 0) {
            beginStructure.l(4, activationSummaryPlain.restoreLimit, descriptor2);
        }
        if (beginStructure.w(descriptor2) || activationSummaryPlain.restoreUsed != 0) {
            beginStructure.l(5, activationSummaryPlain.restoreUsed, descriptor2);
        }
        beginStructure.v(descriptor2);
    }

    @Override
    public Z2.e_2 d() {
        return descriptor;
    }

    static {
        b3.O_2 serialDescriptor = new b3.O_2("com.emotorflash.core.network.ActivationSummaryPlain", INSTANCE, 6);
        serialDescriptor.m("status", false);
        // true marks the element optional. Only status, at index 0, is required.
        serialDescriptor.m("bound_sn", true);
        serialDescriptor.m("flash_limit", true);
        serialDescriptor.m("flash_used", true);
        serialDescriptor.m("restore_limit", true);
        serialDescriptor.m("restore_used", true);
        descriptor = serialDescriptor;
    }
}
