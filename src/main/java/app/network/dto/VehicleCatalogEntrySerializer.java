package app.network.dto;

/**
 * Serializer for VehicleCatalogEntryPlain, with four required fields: two ints followed by two
 * strings.
 */
public final class VehicleCatalogEntrySerializer implements b3.w_2 {

    public static final VehicleCatalogEntrySerializer INSTANCE = new VehicleCatalogEntrySerializer();

    private static final Z2.e_2 descriptor;

    @Override
    public X2.a_2[] a() {
        b3.B_2 intSerializer = b3.B_2.a;
        b3.Z_2 stringSerializer = b3.Z_2.a;
        // The order must match the element indices declared in the static block: 0 ble_type, 1
        // server_id, 2 vehicle_category_zh, 3 asset_key.
        return new X2.a_2[]{intSerializer, intSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public Object b(a3.b_2 decoder) {
        Z2.e_2 descriptor2 = descriptor;
        a3.a_2 beginStructure = decoder.y(descriptor2);
        // Each decoded element sets its own bit (index 0 → 1, 1 → 2, 2 → 4, 3 → 8). The
        // constructor then requires all four bits, a mask of 15.
        int seen = 0;
        int bleType = 0;
        int serverId = 0;
        String vehicleCategoryZh = null;
        String assetKey = null;
        boolean reading = true;
        while (reading) {
            int decodeElementIndex = beginStructure.b(descriptor2);
            // -1 ends the element loop. Any index outside 0..3 throws instead of being skipped.
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex != 0) {
                if (decodeElementIndex != 1) {
                    if (decodeElementIndex == 2) {
                        vehicleCategoryZh = beginStructure.A(descriptor2, 2);
                        seen |= 4;
                    } else {
                        if (decodeElementIndex != 3) {
                            throw new X2.d_2(decodeElementIndex);
                        }
                        assetKey = beginStructure.A(descriptor2, 3);
                        seen |= 8;
                    }
                } else {
                    serverId = beginStructure.r(descriptor2, 1);
                    seen |= 2;
                }
            } else {
                bleType = beginStructure.r(descriptor2, 0);
                seen |= 1;
            }
        }
        beginStructure.d(descriptor2);
        // A missing key is not checked here. The constructor rejects it, because seen is then
        // below 15.
        return new VehicleCatalogEntryPlain(seen, bleType, serverId, vehicleCategoryZh, assetKey);
    }

    @Override
    public void c(d3.r_2 encoder, Object value) {
        VehicleCatalogEntryPlain vehicleCatalogEntryPlain = (VehicleCatalogEntryPlain) value;
        C2.k_2.e(vehicleCatalogEntryPlain, "value");
        Z2.e_2 descriptor2 = descriptor;
        d3.r_2 beginStructure = encoder.a(descriptor2);
        beginStructure.l(0, vehicleCatalogEntryPlain.bleType, descriptor2);
        beginStructure.l(1, vehicleCatalogEntryPlain.serverId, descriptor2);
        beginStructure.u(descriptor2, 2, vehicleCatalogEntryPlain.vehicleCategoryZh);
        beginStructure.u(descriptor2, 3, vehicleCatalogEntryPlain.assetKey);
        beginStructure.v(descriptor2);
    }

    @Override
    public Z2.e_2 d() {
        return descriptor;
    }

    static {
        // Four elements are declared, all marked non-optional, so none may be absent on decode.
        b3.O_2 serialDescriptor = new b3.O_2("com.emotorflash.core.network.VehicleCatalogEntryPlain", INSTANCE, 4);
        serialDescriptor.m("ble_type", false);
        serialDescriptor.m("server_id", false);
        serialDescriptor.m("vehicle_category_zh", false);
        serialDescriptor.m("asset_key", false);
        descriptor = serialDescriptor;
    }
}
