package app.network.dto;

import java.util.Map;

public final class BfgTierDtoSerializer implements b3.w_2 {

    public static final BfgTierDtoSerializer INSTANCE = new BfgTierDtoSerializer();
    private static final Z2.e_2 descriptor;

    static {
        b3.O_2 builder = new b3.O_2("com.emotorflash.core.network.BfgTierDto", INSTANCE, 3);
        // code and charge_cutoff_ma are required, while rated_mah_by_platform is optional.
        builder.m("code", false);
        builder.m("rated_mah_by_platform", true);
        builder.m("charge_cutoff_ma", false);
        descriptor = builder;
    }

    @Override
    public final X2.a_2[] a() {
        // The map serializer is taken from the DTO's shared table, so that the same instance is
        // used for the descriptor and for decoding.
        X2.a_2 mapSerializer = BfgTierDto.serializers[1];
        return new X2.a_2[]{b3.B_2.a, mapSerializer, b3.B_2.a};
    }

    @Override
    public final Object b(a3.b_2 decoder) {
        Z2.e_2 desc = descriptor;
        a3.a_2 input = decoder.y(desc);
        boolean running = true;
        Map ratedMahByPlatform = null;
        int code = 0;
        int chargeCutoffMa = 0;
        int seen1 = 0;
        while (running) {
            int index = input.b(desc);
            if (index != -1) {
                if (index == 0) {
                    code = input.r(desc, 0);
                    seen1 |= 1;
                } else if (index == 1) {
                    // The earlier map is passed in as the previous value, so a repeated key is
                    // decoded by updating that map.
                    ratedMahByPlatform = (Map) input.h(desc, 1, BfgTierDto.serializers[1], ratedMahByPlatform);
                    seen1 |= 2;
                } else {
                    if (index != 2) {
                        throw new X2.d_2(index);
                    }
                    // The bit is set before the value is read, unlike the other branches; the
                    // order makes no difference to the result.
                    seen1 |= 4;
                    chargeCutoffMa = input.r(desc, 2);
                }
            } else {
                running = false;
            }
        }
        input.d(desc);
        return new BfgTierDto(seen1, code, ratedMahByPlatform, chargeCutoffMa);
    }

    @Override
    public final void c(d3.r_2 encoder, Object value) {
        BfgTierDto bfgTierDto = (BfgTierDto) value;
        C2.k_2.e(bfgTierDto, "value");
        Z2.e_2 desc = descriptor;
        d3.r_2 output = encoder.a(desc);
        output.l(0, bfgTierDto.code, desc);
        // The map is written only when it differs from the default empty-map constant, unless
        // defaults are being encoded.
        if (output.w(desc) || !C2.k_2.a(bfgTierDto.ratedMahByPlatform, p2.u_2.d)) {
            output.q(desc, 1, BfgTierDto.serializers[1], bfgTierDto.ratedMahByPlatform);
        }
        // Both int fields are always written because the descriptor marks them as required.
        output.l(2, bfgTierDto.chargeCutoffMa, desc);
        output.v(desc);
    }

    @Override
    public final Z2.e_2 d() {
        return descriptor;
    }
}
