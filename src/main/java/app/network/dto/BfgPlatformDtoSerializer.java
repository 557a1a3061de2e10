package app.network.dto;

import java.util.Map;

/**
 * Serializer for BfgPlatformDto; the four int fields are required, the tier map is optional.
 */
public final class BfgPlatformDtoSerializer implements b3.w_2 {
    public static final BfgPlatformDtoSerializer INSTANCE = new BfgPlatformDtoSerializer();
    private static final Z2.e_2 descriptor;

    @Override
    public X2.a_2[] a() {
        // Only index 4 has a serializer in the DTO table, for the map of empty voltages by tier.
        X2.a_2 emptyCvByTierSerializer = BfgPlatformDto.serializers[4];
        b3.B_2 intSerializer = b3.B_2.a;
        return new X2.a_2[]{intSerializer, intSerializer, intSerializer, intSerializer, emptyCvByTierSerializer};
    }

    @Override
    public Object b(a3.b_2 decoder) {
        Z2.e_2 descriptor = BfgPlatformDtoSerializer.descriptor;
        // The map stays null if absent; the DTO is left to supply its default.
        Map emptyCvByTier = null;
        int code = 0;
        int volts = 0;
        int fullChargeCv = 0;
        int emptyCv = 0;
        int seen = 0;
        a3.a_2 composite = decoder.y(descriptor);
        X2.a_2[] serializers = BfgPlatformDto.serializers;
        boolean running = true;
        while (running) {
            int index = composite.b(descriptor);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    code = composite.r(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    volts = composite.r(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    fullChargeCv = composite.r(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    emptyCv = composite.r(descriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    X2.a_2 serializer = serializers[4];
                    // The current map is passed so a repeated key is merged against what was
                    // already read.
                    emptyCvByTier = (Map) composite.h(descriptor, 4, serializer, emptyCvByTier);
                    seen |= 16;
                    break;
                default:
                    throw new X2.d_2(index);
            }
        }
        composite.d(descriptor);
        return new BfgPlatformDto(seen, code, volts, fullChargeCv, emptyCv, emptyCvByTier);
    }

    @Override
    public void c(d3.r_2 encoder, Object value) {
        BfgPlatformDto self = (BfgPlatformDto) value;
        C2.k_2.e(self, "value");
        Z2.e_2 descriptor = BfgPlatformDtoSerializer.descriptor;
        d3.r_2 output = encoder.a(descriptor);
        // Required ints are always written, including zero values.
        output.l(0, self.code, descriptor);
        output.l(1, self.volts, descriptor);
        output.l(2, self.fullChargeCv, descriptor);
        output.l(3, self.emptyCv, descriptor);
        // the tier map is written only when forced or not empty
        if (output.w(descriptor) || !C2.k_2.a(self.emptyCvByTier, p2.u_2.d)) {
            X2.a_2 serializer = BfgPlatformDto.serializers[4];
            output.q(descriptor, 4, serializer, self.emptyCvByTier);
        }
        output.v(descriptor);
    }

    @Override
    public Z2.e_2 d() {
        return descriptor;
    }

    static {
        b3.O_2 descriptor2 = new b3.O_2("com.emotorflash.core.network.BfgPlatformDto", INSTANCE, 5);
        descriptor2.m("code", false);
        descriptor2.m("volts", false);
        descriptor2.m("full_charge_cv", false);
        descriptor2.m("empty_cv", false);
        // Only the tier map is optional, so valid input needs seen bits 1, 2, 4 and 8.
        descriptor2.m("empty_cv_by_tier", true);
        descriptor = descriptor2;
    }
}
