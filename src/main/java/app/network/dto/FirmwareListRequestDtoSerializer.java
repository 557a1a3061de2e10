package app.network.dto;

public final class FirmwareListRequestDtoSerializer implements b3.w_2 {

    public static final FirmwareListRequestDtoSerializer INSTANCE = new FirmwareListRequestDtoSerializer();
    private static final Z2.e_2 descriptor;

    static {
        b3.O_2 builder = new b3.O_2("com.emotorflash.core.network.FirmwareListRequestDto", INSTANCE, 1);
        // activation_code is the only field and is required, so leaving it out of the input makes
        // construction fail.
        builder.m("activation_code", false);
        descriptor = builder;
    }

    @Override
    public final X2.a_2[] a() {
        return new X2.a_2[]{b3.Z_2.a};
    }

    @Override
    public final Object b(a3.b_2 decoder) {
        Z2.e_2 desc = descriptor;
        a3.a_2 input = decoder.y(desc);
        boolean running = true;
        String activationCode = null;
        int seen1 = 0;
        while (running) {
            int index = input.b(desc);
            if (index != -1) {
                if (index != 0) {
                    throw new X2.d_2(index);
                }
                activationCode = input.A(desc, 0);
                // Only one field exists, so the bit is set directly instead of being OR-ed in.
                seen1 = 1;
            } else {
                running = false;
            }
        }
        input.d(desc);
        return new FirmwareListRequestDto(activationCode, seen1);
    }

    @Override
    public final void c(d3.r_2 encoder, Object value) {
        FirmwareListRequestDto firmwareListRequestDto = (FirmwareListRequestDto) value;
        C2.k_2.e(firmwareListRequestDto, "value");
        Z2.e_2 desc = descriptor;
        d3.r_2 output = encoder.a(desc);
        // The field is always written, even when empty, because it is required on the wire.
        output.u(desc, 0, firmwareListRequestDto.activationCode);
        output.v(desc);
    }

    @Override
    public final Z2.e_2 d() {
        return descriptor;
    }
}
