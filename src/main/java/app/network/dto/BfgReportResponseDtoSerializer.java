package app.network.dto;

/**
 * Serializer for a body holding one optional boolean "ok".
 */
public final class BfgReportResponseDtoSerializer implements b3.w_2 {
    public static final BfgReportResponseDtoSerializer INSTANCE = new BfgReportResponseDtoSerializer();

    private static final Z2.e_2 descriptor;

    static {
        // The serial name and the single element "ok" (optional) define the wire shape; changing
        // either breaks decoding.
        b3.O_2 serialDescriptor = new b3.O_2("com.emotorflash.core.network.BfgReportResponseDto", INSTANCE, 1);
        serialDescriptor.m("ok", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final X2.a_2[] a() {
        return new X2.a_2[]{b3.f.a};
    }

    @Override
    public final Object b(final a3.b_2 decoder) {
        final Z2.e_2 descriptor = BfgReportResponseDtoSerializer.descriptor;
        a3.a_2 input = decoder.y(descriptor);
        int b = 1;
        int seen = 0;
        boolean ok = false;
        while (b != 0) {
            final int index = input.b(descriptor);
            // An index of -1 ends the object, and any index other than 0 is an unknown element and
            // fails.
            if (index != -1) {
                if (index != 0) {
                    throw new X2.d_2(index);
                }
                ok = input.t(descriptor, 0);
                seen = 1;
                continue;
            }
            b = 0;
        }

        input.d(descriptor);
        return new BfgReportResponseDto(seen, ok);
    }

    @Override
    public final void c(final d3.r_2 encoder, final Object object) {
        BfgReportResponseDto value = (BfgReportResponseDto) object;
        final Z2.e_2 descriptor = BfgReportResponseDtoSerializer.descriptor;
        d3.r_2 output = encoder.a(descriptor);
        // the default value is only written when the format asks for defaults
        if (output.w(descriptor) || value.ok) {
            output.c(descriptor, 0, value.ok);
        }

        output.v(descriptor);
    }

    @Override
    public final Z2.e_2 d() {
        return descriptor;
    }
}
