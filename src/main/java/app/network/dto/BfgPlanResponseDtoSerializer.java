package app.network.dto;

import java.util.List;

/**
 * Serializer for BfgPlanResponseDto; field indices 0..4 map to plan_id, operation, title, impact,
 * expires_at in the order the descriptor registers them.
 */
public final class BfgPlanResponseDtoSerializer implements b3.w_2 {
    public static final BfgPlanResponseDtoSerializer INSTANCE = new BfgPlanResponseDtoSerializer();
    private static final Z2.e_2 descriptor;

    @Override
    public X2.a_2[] a() {
        // Index 3 is the only non-string field, so its list serializer comes from the DTO's own
        // table; the other slots there are null.
        X2.a_2 listSerializer = BfgPlanResponseDto.childSerializers[3];
        X2.a_2[] serializers = new X2.a_2[5];
        b3.Z_2 stringSerializer = b3.Z_2.a;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        serializers[2] = stringSerializer;
        serializers[3] = listSerializer;
        serializers[4] = stringSerializer;
        return serializers;
    }

    @Override
    public Object b(a3.b_2 decoder) {
        Z2.e_2 descriptor = BfgPlanResponseDtoSerializer.descriptor;
        a3.a_2 composite = decoder.y(descriptor);
        X2.a_2[] serializers = BfgPlanResponseDto.childSerializers;
        String planId = null;
        String operation = null;
        String title = null;
        List impact = null;
        String expiresAt = null;
        // Bit n records that field n was read; the DTO constructor rejects the result unless all
        // five bits (31) are set.
        int seen = 0;
        boolean running = true;
        while (running) {
            int index = composite.b(descriptor);
            if (index == -1) {
                running = false;
                continue;
            } else if (index == 0) {
                planId = composite.A(descriptor, 0);
                seen |= 1;
                continue;
            } else if (index == 1) {
                operation = composite.A(descriptor, 1);
                seen |= 2;
                continue;
            } else if (index == 2) {
                title = composite.A(descriptor, 2);
                seen |= 4;
                continue;
            } else if (index == 3) {
                // The previous value is passed in so a repeated impact key is decoded against what
                // was already read.
                impact = (List) composite.h(descriptor, 3, serializers[3], impact);
                seen |= 8;
                continue;
            } else if (index == 4) {
                expiresAt = composite.A(descriptor, 4);
                seen |= 16;
                continue;
            } else {
                // Any index outside 0..4 is an unknown element and aborts decoding.
                throw new X2.d_2(index);
            }
        }
        // The composite must be ended before constructing, so structure errors surface before the
        // required-field check.
        composite.d(descriptor);
        return new BfgPlanResponseDto(seen, planId, operation, title, impact, expiresAt);
    }

    @Override
    public void c(d3.r_2 encoder, Object value) {
        BfgPlanResponseDto self = (BfgPlanResponseDto) value;
        C2.k_2.e(self, "value");
        Z2.e_2 descriptor = BfgPlanResponseDtoSerializer.descriptor;
        d3.r_2 output = encoder.a(descriptor);
        // Every field is required, so all five are always written in index order with no default
        // skipping.
        output.u(descriptor, 0, self.planId);
        output.u(descriptor, 1, self.operation);
        output.u(descriptor, 2, self.title);
        output.q(descriptor, 3, BfgPlanResponseDto.childSerializers[3], self.impact);
        output.u(descriptor, 4, self.expiresAt);
        output.v(descriptor);
    }

    @Override
    public Z2.e_2 d() {
        return descriptor;
    }

    static {
        // The serial name and element order here must match the indices used in a, b and c.
        b3.O_2 descriptor2 = new b3.O_2("com.emotorflash.core.network.BfgPlanResponseDto", INSTANCE, 5);
        descriptor2.m("plan_id", false);
        descriptor2.m("operation", false);
        descriptor2.m("title", false);
        descriptor2.m("impact", false);
        descriptor2.m("expires_at", false);
        descriptor = descriptor2;
    }
}
