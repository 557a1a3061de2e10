package app.network.dto;

public final class ApiErrorDtoSerializer implements b3.w_2 {

    public static final ApiErrorDtoSerializer INSTANCE;
    private static final Z2.e_2 descriptor;

    static {
        ApiErrorDtoSerializer apiErrorDtoSerializer = new ApiErrorDtoSerializer();
        INSTANCE = apiErrorDtoSerializer;
        // The descriptor lists three optional fields; their declaration order fixes the indices 0,
        // 1 and 2 that are used in decoding and encoding.
        b3.O_2 builder = new b3.O_2("com.emotorflash.core.network.ApiErrorDto", apiErrorDtoSerializer, 3);
        builder.m("code", true);
        builder.m("message", true);
        builder.m("request_id", true);
        descriptor = builder;
    }

    @Override
    public final X2.a_2[] a() {
        b3.Z_2 stringSerializer = b3.Z_2.a;
        return new X2.a_2[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object b(a3.b_2 decoder) {
        Z2.e_2 desc = descriptor;
        a3.a_2 input = decoder.y(desc);
        boolean running = true;
        String code = null;
        int seen1 = 0;
        String message = null;
        String requestId = null;
        while (running) {
            // The loop reads field indices until it gets -1; any index outside 0..2 throws instead
            // of being skipped.
            int index = input.b(desc);
            if (index != -1) {
                if (index == 0) {
                    code = input.A(desc, 0);
                    // Each bit records that its field was present, so the constructor can put ""
                    // in place of absent fields.
                    seen1 |= 1;
                } else if (index == 1) {
                    message = input.A(desc, 1);
                    seen1 |= 2;
                } else {
                    if (index != 2) {
                        throw new X2.d_2(index);
                    }
                    requestId = input.A(desc, 2);
                    seen1 |= 4;
                }
            } else {
                running = false;
            }
        }
        input.d(desc);
        return new ApiErrorDto(seen1, code, message, requestId);
    }

    @Override
    public final void c(d3.r_2 encoder, Object value) {
        ApiErrorDto apiErrorDto = (ApiErrorDto) value;
        C2.k_2.e(apiErrorDto, "value");
        Z2.e_2 desc = descriptor;
        d3.r_2 output = encoder.a(desc);
        // A field equal to "" is left out unless the format asks for default values to be encoded;
        // decoding then restores the "".
        if (output.w(desc) || !C2.k_2.a(apiErrorDto.code, "")) {
            output.u(desc, 0, apiErrorDto.code);
        }
        if (output.w(desc) || !C2.k_2.a(apiErrorDto.message, "")) {
            output.u(desc, 1, apiErrorDto.message);
        }
        if (output.w(desc) || !C2.k_2.a(apiErrorDto.requestId, "")) {
            output.u(desc, 2, apiErrorDto.requestId);
        }
        output.v(desc);
    }

    @Override
    public final Z2.e_2 d() {
        return descriptor;
    }
}
