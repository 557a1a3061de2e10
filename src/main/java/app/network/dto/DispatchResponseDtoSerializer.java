package app.network.dto;

/**
 * Serializer for DispatchResponseDto; only ticket is required.
 */
public final class DispatchResponseDtoSerializer implements b3.w_2 {
    public static final DispatchResponseDtoSerializer INSTANCE = new DispatchResponseDtoSerializer();
    private static final Z2.e_2 descriptor;

    @Override
    public X2.a_2[] a() {
        // Order must match the descriptor: ticket, firmware_version, size (long), expires_at,
        // profile_ver (int).
        X2.a_2[] serializers = new X2.a_2[5];
        X2.a_2 stringSerializer = b3.Z_2.a;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        serializers[2] = b3.H_2.a;
        serializers[3] = stringSerializer;
        serializers[4] = b3.B_2.a;
        return serializers;
    }

    @Override
    public Object b(a3.b_2 decoder) {
        Z2.e_2 descriptor = DispatchResponseDtoSerializer.descriptor;
        a3.a_2 composite = decoder.y(descriptor);
        String ticket = null;
        String firmwareVersion = null;
        long size = 0L;
        String expiresAt = null;
        int profileVer = 0;
        // Bit 1 (ticket) is the only flag the DTO needs; the others pick defaults.
        int seen = 0;
        boolean running = true;
        while (running) {
            int index = composite.b(descriptor);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    ticket = composite.A(descriptor, 0);
                    seen |= 0x1;
                    break;
                case 1:
                    firmwareVersion = composite.A(descriptor, 1);
                    seen |= 0x2;
                    break;
                case 2:
                    // size is a long, so values beyond the int range decode intact.
                    size = composite.l(descriptor, 2);
                    seen |= 0x4;
                    break;
                case 3:
                    expiresAt = composite.A(descriptor, 3);
                    seen |= 0x8;
                    break;
                case 4:
                    profileVer = composite.r(descriptor, 4);
                    seen |= 0x10;
                    break;
                default:
                    throw new X2.d_2(index);
            }
        }
        composite.d(descriptor);
        return new DispatchResponseDto(seen, ticket, firmwareVersion, size, expiresAt, profileVer);
    }

    @Override
    public void c(d3.r_2 encoder, Object value) {
        DispatchResponseDto obj = (DispatchResponseDto) value;
        C2.k_2.e(obj, "value");
        Z2.e_2 descriptor = DispatchResponseDtoSerializer.descriptor;
        d3.r_2 output = encoder.a(descriptor);
        // ticket is required and therefore always written.
        output.u(descriptor, 0, obj.ticket);
        // optional fields are written only when forced or different from their defaults
        if (output.w(descriptor) || !C2.k_2.a(obj.firmwareVersion, "")) {
            output.u(descriptor, 1, obj.firmwareVersion);
        }
        // A zero size is treated as default and omitted, so it cannot be told apart from an absent
        // one.
        if (output.w(descriptor) || obj.size != 0L) {
            output.n(descriptor, 2, obj.size);
        }
        if (output.w(descriptor) || !C2.k_2.a(obj.expiresAt, "")) {
            output.u(descriptor, 3, obj.expiresAt);
        }
        // profile_ver 0 is also skipped, decoding back to 0.
        if (output.w(descriptor) || obj.profileVer != 0) {
            output.l(4, obj.profileVer, descriptor);
        }
        output.v(descriptor);
    }

    @Override
    public Z2.e_2 d() {
        return descriptor;
    }

    static {
        // Changing which elements are optional must be mirrored in the decoder's defaults and the
        // encoder's skips.
        b3.O_2 descriptor2 = new b3.O_2("com.emotorflash.core.network.DispatchResponseDto", INSTANCE, 5);
        descriptor2.m("ticket", false);
        descriptor2.m("firmware_version", true);
        descriptor2.m("size", true);
        descriptor2.m("expires_at", true);
        descriptor2.m("profile_ver", true);
        descriptor = descriptor2;
    }
}
