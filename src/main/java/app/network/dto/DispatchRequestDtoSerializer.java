package app.network.dto;

/**
 * Serializer for DispatchRequestDto; only firmware_id and activation_code are required, the other
 * four have defaults.
 */
public final class DispatchRequestDtoSerializer implements b3.w_2 {
    public static final DispatchRequestDtoSerializer INSTANCE = new DispatchRequestDtoSerializer();
    private static final Z2.e_2 descriptor;

    @Override
    public X2.a_2[] a() {
        X2.a_2 stringSerializer;
        stringSerializer = b3.Z_2.a;
        return new X2.a_2[]{
            stringSerializer,
            stringSerializer,
            stringSerializer,
            p3.l_2.E(stringSerializer),
            stringSerializer,
            b3.H_2.a,
        };
    }

    @Override
    public Object b(a3.b_2 decoder) {
        Z2.e_2 descriptor = DispatchRequestDtoSerializer.descriptor;
        a3.a_2 composite = decoder.y(descriptor);
        String firmwareId = null;
        String currentVersion = null;
        String hwRev = null;
        String kind = null;
        String activationCode = null;
        long detectMask = 0L;
        // Bit flags per index, e.g. firmware_id plus activation_code gives 1|16 = 17, the minimum
        // the constructor accepts.
        int seen = 0;
        boolean running = true;
        while (running) {
            int index = composite.b(descriptor);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    firmwareId = composite.A(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    currentVersion = composite.A(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    hwRev = composite.A(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                {
                    X2.a_2 stringSerializer;
                    stringSerializer = b3.Z_2.a;
                    // Decoded as a nullable element, so an explicit null leaves kind null but
                    // still sets bit 8.
                    kind = (String) composite.s(descriptor, 3, stringSerializer, kind);
                    seen |= 8;
                    break;
                }
                case 4:
                    activationCode = composite.A(descriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    // detect_mask is read as a long; an absent key leaves bit 32 clear and the
                    // constructor substitutes 0.
                    detectMask = composite.l(descriptor, 5);
                    seen |= 32;
                    break;
                default:
                    throw new X2.d_2(index);
            }
        }
        composite.d(descriptor);
        return new DispatchRequestDto(seen, firmwareId, currentVersion, hwRev, kind, activationCode, detectMask);
    }

    @Override
    public void c(d3.r_2 encoder, Object value) {
        DispatchRequestDto self = (DispatchRequestDto) value;
        C2.k_2.e(self, "value");
        Z2.e_2 descriptor = DispatchRequestDtoSerializer.descriptor;
        d3.r_2 output = encoder.a(descriptor);
        output.u(descriptor, 0, self.firmwareId);
        // optional fields are written only when forced or different from their defaults
        if (output.w(descriptor) || !C2.k_2.a(self.currentVersion, "")) {
            output.u(descriptor, 1, self.currentVersion);
        }
        if (output.w(descriptor) || !C2.k_2.a(self.hwRev, "")) {
            output.u(descriptor, 2, self.hwRev);
        }
        if (output.w(descriptor) || self.kind != null) {
            output.p(descriptor, 3, b3.Z_2.a, self.kind);
        }
        // activation_code has no default check because it is required and always present.
        output.u(descriptor, 4, self.activationCode);
        if (output.w(descriptor) || self.detectMask != 0L) {
            output.n(descriptor, 5, self.detectMask);
        }
        output.v(descriptor);
    }

    @Override
    public Z2.e_2 d() {
        return descriptor;
    }

    static {
        b3.O_2 descriptor2 = new b3.O_2("com.emotorflash.core.network.DispatchRequestDto", INSTANCE, 6);
        descriptor2.m("firmware_id", false);
        descriptor2.m("current_version", true);
        descriptor2.m("hw_rev", true);
        descriptor2.m("kind", true);
        descriptor2.m("activation_code", false);
        // The true flags mark optional elements; changing one also requires changing the seen mask
        // check in the DTO.
        descriptor2.m("detect_mask", true);
        descriptor = descriptor2;
    }
}
