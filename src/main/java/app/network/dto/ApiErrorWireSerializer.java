package app.network.dto;

public final class ApiErrorWireSerializer implements b3.w_2 {

    public static final ApiErrorWireSerializer INSTANCE = new ApiErrorWireSerializer();
    private static final Z2.e_2 descriptor;

    static {
        // The wire form has four optional fields; request_id and download_url are nullable, and
        // code and message are plain strings.
        b3.O_2 builder = new b3.O_2("com.emotorflash.core.network.ApiErrorParser.Wire", INSTANCE, 4);
        builder.m("code", true);
        builder.m("message", true);
        builder.m("request_id", true);
        builder.m("download_url", true);
        descriptor = builder;
    }

    @Override
    public final X2.a_2[] a() {
        b3.Z_2 stringSerializer = b3.Z_2.a;
        return new X2.a_2[]{stringSerializer, stringSerializer, p3.l_2.E(stringSerializer), p3.l_2.E(stringSerializer)};
    }

    @Override
    public final Object b(a3.b_2 decoder) {
        Z2.e_2 desc = descriptor;
        a3.a_2 input = decoder.y(desc);
        int seen1 = 0;
        String code = null;
        String message = null;
        String requestId = null;
        String downloadUrl = null;
        boolean running = true;
        while (running) {
            int index = input.b(desc);
            if (index != -1) {
                if (index == 0) {
                    code = input.A(desc, 0);
                    seen1 |= 1;
                } else if (index == 1) {
                    message = input.A(desc, 1);
                    seen1 |= 2;
                } else if (index == 2) {
                    // The nullable decode receives the value decoded so far, so a repeated key
                    // overwrites the earlier one.
                    requestId = (String) input.s(desc, 2, b3.Z_2.a, requestId);
                    seen1 |= 4;
                } else {
                    if (index != 3) {
                        throw new X2.d_2(index);
                    }
                    seen1 |= 8;
                    downloadUrl = (String) input.s(desc, 3, b3.Z_2.a, downloadUrl);
                }
            } else {
                running = false;
            }
        }
        input.d(desc);
        return new WireResponse(seen1, code, message, requestId, downloadUrl);
    }

    @Override
    public final void c(d3.r_2 encoder, Object value) {
        WireResponse wireResponse = (WireResponse) value;
        C2.k_2.e(wireResponse, "value");
        Z2.e_2 desc = descriptor;
        d3.r_2 output = encoder.a(desc);
        if (output.w(desc) || !C2.k_2.a(wireResponse.code, "")) {
            output.u(desc, 0, wireResponse.code);
        }
        if (output.w(desc) || !C2.k_2.a(wireResponse.message, "")) {
            output.u(desc, 1, wireResponse.message);
        }
        // Null nullable fields are omitted unless defaults are encoded, which is the null
        // counterpart of the "" check used for code and message.
        if (output.w(desc) || wireResponse.requestId != null) {
            output.p(desc, 2, b3.Z_2.a, wireResponse.requestId);
        }
        if (output.w(desc) || wireResponse.downloadUrl != null) {
            output.p(desc, 3, b3.Z_2.a, wireResponse.downloadUrl);
        }
        output.v(desc);
    }

    @Override
    public final Z2.e_2 d() {
        return descriptor;
    }
}
