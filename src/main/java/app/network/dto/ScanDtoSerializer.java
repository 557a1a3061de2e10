package app.network.dto;

import java.util.List;

/**
 * Serializer for ScanDto; all five fields are optional, so an empty object decodes to all
 * defaults.
 */
public final class ScanDtoSerializer implements b3.w_2 {
    public static final ScanDtoSerializer INSTANCE = new ScanDtoSerializer();
    private static final Z2.e_2 descriptor;

    @Override
    public X2.a_2[] a() {
        X2.a_2[] serializers = ScanDto.serializers;
        // Both list fields are nullable and use the list serializers from ScanDto.serializers.
        X2.a_2 nullableListSerializer = p3.l_2.E(serializers[0]);
        X2.a_2 nullableListSerializer2 = p3.l_2.E(serializers[1]);
        X2.a_2 nullableStringSerializer = p3.l_2.E(b3.Z_2.a);
        // manufacturer_id is a plain int while name_regex is a non-null string.
        return new X2.a_2[]{nullableListSerializer, nullableListSerializer2, b3.Z_2.a, b3.B_2.a, nullableStringSerializer};
    }

    @Override
    public Object b(a3.b_2 decoder) {
        Z2.e_2 descriptor = ScanDtoSerializer.descriptor;
        a3.a_2 composite = decoder.y(descriptor);
        X2.a_2[] serializers = ScanDto.serializers;
        List serviceUuids = null;
        List namePrefixes = null;
        String nameRegex = null;
        int manufacturerId = 0;
        String manufacturerDataPrefixB64 = null;
        // No bit is required; the flags only tell ScanDto which defaults to apply.
        int seen = 0;
        boolean running = true;
        while (running) {
            int index = composite.b(descriptor);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    // An explicit null still sets the seen bit, so it overrides any default with
                    // null.
                    serviceUuids = (List) composite.s(descriptor, 0, serializers[0], serviceUuids);
                    seen |= 1;
                    break;
                case 1:
                    namePrefixes = (List) composite.s(descriptor, 1, serializers[1], namePrefixes);
                    seen |= 2;
                    break;
                case 2:
                    nameRegex = composite.A(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    manufacturerId = composite.r(descriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                {
                    X2.a_2 stringSerializer = b3.Z_2.a;
                    // Prefix bytes are carried as a Base64 string and stay null when absent.
                    manufacturerDataPrefixB64 = (String) composite.s(descriptor, 4, stringSerializer, manufacturerDataPrefixB64);
                    seen |= 16;
                    break;
                }
                default:
                    // Unknown element indices abort decoding.
                    throw new X2.d_2(index);
            }
        }
        composite.d(descriptor);
        return new ScanDto(seen, serviceUuids, namePrefixes, nameRegex, manufacturerId, manufacturerDataPrefixB64);
    }

    @Override
    public void c(d3.r_2 encoder, Object value) {
        ScanDto scan = (ScanDto) value;
        C2.k_2.e(scan, "value");
        Z2.e_2 descriptor = ScanDtoSerializer.descriptor;
        d3.r_2 output = encoder.a(descriptor);
        X2.a_2[] serializers = ScanDto.serializers;
        // every field is optional and is written only when forced or different from its default
        if (output.w(descriptor) || scan.serviceUuids != null) {
            output.p(descriptor, 0, serializers[0], scan.serviceUuids);
        }
        if (output.w(descriptor) || scan.namePrefixes != null) {
            output.p(descriptor, 1, serializers[1], scan.namePrefixes);
        }
        // name_regex defaults to an empty string, so empty values are omitted from output.
        if (output.w(descriptor) || !C2.k_2.a(scan.nameRegex, "")) {
            output.u(descriptor, 2, scan.nameRegex);
        }
        if (output.w(descriptor) || scan.manufacturerId != 0) {
            // Zero is the default and is omitted; note the argument order here is index, value,
            // descriptor.
            output.l(3, scan.manufacturerId, descriptor);
        }
        if (output.w(descriptor) || scan.manufacturerDataPrefixB64 != null) {
            output.p(descriptor, 4, b3.Z_2.a, scan.manufacturerDataPrefixB64);
        }
        output.v(descriptor);
    }

    @Override
    public Z2.e_2 d() {
        return descriptor;
    }

    static {
        // All elements are registered optional, matching the decoder's lack of a required mask.
        b3.O_2 descriptor2 = new b3.O_2("com.emotorflash.core.network.ScanDto", INSTANCE, 5);
        descriptor2.m("service_uuids", true);
        descriptor2.m("name_prefixes", true);
        descriptor2.m("name_regex", true);
        descriptor2.m("manufacturer_id", true);
        descriptor2.m("manufacturer_data_prefix_b64", true);
        descriptor = descriptor2;
    }
}
