package app.network.dto;

/**
 * Serializer for FirmwarePayloadDto. Element indices 0 to 12 must keep the same order in the
 * descriptor, in b, in c and in a.
 */
public final class FirmwarePayloadDtoSerializer implements b3.w_2 {
    public static final FirmwarePayloadDtoSerializer INSTANCE;

    private static final Z2.e_2 descriptor;

    static {
        FirmwarePayloadDtoSerializer firmwarePayloadDtoSerializer = new FirmwarePayloadDtoSerializer();
        INSTANCE = firmwarePayloadDtoSerializer;
        // The descriptor declares 13 elements, so its count must change whenever an m call is
        // added or removed.
        b3.O_2 serial0 = new b3.O_2("com.emotorflash.core.network.FirmwarePayloadDto", firmwarePayloadDtoSerializer, 13);
        // The second argument of m marks the element as optional. version, sha256, sig and
        // payload_b64 are the non-optional ones.
        serial0.m("version", false);
        serial0.m("version_display", true);
        serial0.m("size", true);
        serial0.m("sha256", false);
        serial0.m("sig", false);
        serial0.m("target_model", true);
        serial0.m("hw_rev", true);
        serial0.m("payload_b64", false);
        serial0.m("fw_type", true);
        serial0.m("board_target", true);
        serial0.m("iap_length", true);
        serial0.m("trans_mode", true);
        serial0.m("verify_code", true);
        // The same descriptor instance is shared by every call, because d always returns it.
        descriptor = serial0;
    }

    @Override
    public final Z2.e_2 d() {
        return descriptor;
    }

    @Override
    public final Object b(a3.b_2 decoder) {
        Z2.e_2 serialDescriptor = d();
        a3.a_2 compositeDecoder = decoder.y(serialDescriptor);
        // For example, reading only version and sha256 leaves i = 1 | 8 = 9.
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        Integer num = null;
        Integer num2 = null;
        Integer num3 = null;
        // An absent size stays 0, which matches the default that c skips when writing.
        long j = 0;
        Long l = null;
        boolean z = true;
        while (z) {
            int index = compositeDecoder.b(serialDescriptor);
            switch (index) {
                // -1 means no more elements, so the loop ends.
                case -1:
                    z = false;
                    break;
                case 0:
                    i |= 1;
                    str8 = compositeDecoder.A(serialDescriptor, 0);
                    break;
                case 1:
                    i |= 2;
                    // The nullable elements pass their previous value to s. A repeated key can
                    // then build on what was read before.
                    str = (String) compositeDecoder.s(serialDescriptor, 1, b3.Z_2.a, str);
                    break;
                case 2:
                    j = compositeDecoder.l(serialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    str7 = compositeDecoder.A(serialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    str6 = compositeDecoder.A(serialDescriptor, 4);
                    i |= 16;
                    break;
                case 5:
                    str5 = compositeDecoder.A(serialDescriptor, 5);
                    i |= 32;
                    break;
                case 6:
                    str4 = compositeDecoder.A(serialDescriptor, 6);
                    i |= 64;
                    break;
                case 7:
                    str3 = compositeDecoder.A(serialDescriptor, 7);
                    i |= 128;
                    break;
                case 8:
                    i |= 256;
                    str2 = (String) compositeDecoder.s(serialDescriptor, 8, b3.Z_2.a, str2);
                    break;
                case 9:
                    i |= 512;
                    num3 = (Integer) compositeDecoder.s(serialDescriptor, 9, b3.B_2.a, num3);
                    break;
                case 10:
                    i |= 1024;
                    num2 = (Integer) compositeDecoder.s(serialDescriptor, 10, b3.B_2.a, num2);
                    break;
                case 11:
                    i |= 2048;
                    num = (Integer) compositeDecoder.s(serialDescriptor, 11, b3.B_2.a, num);
                    break;
                case 12:
                    i |= 4096;
                    l = (Long) compositeDecoder.s(serialDescriptor, 12, b3.H_2.a, l);
                    break;
                // An index outside 0 to 12 throws instead of being silently ignored.
                default:
                    throw new X2.d_2(index);
            }
        }
        // The composite must be ended before the object is built, or the decoder stays inside this
        // structure.
        compositeDecoder.d(serialDescriptor);
        // i goes to the constructor as well as the values, so it can tell absent elements from
        // decoded nulls.
        return new FirmwarePayloadDto(i, j, num3, num2, num, l, str8, str, str7, str6, str5, str4, str3, str2);
    }

    @Override
    public final void c(d3.r_2 encoder, Object obj) {
        FirmwarePayloadDto value = (FirmwarePayloadDto) obj;
        Z2.e_2 serialDescriptor = d();
        d3.r_2 compositeEncoder = encoder.a(serialDescriptor);
        // Optional elements are written only when they differ from their defaults
        compositeEncoder.u(serialDescriptor, 0, value.version);
        // A true w forces every default to be written, whatever the value is.
        if (compositeEncoder.w(serialDescriptor) || value.versionDisplay != null) {
            compositeEncoder.p(serialDescriptor, 1, b3.Z_2.a, value.versionDisplay);
        }
        if (compositeEncoder.w(serialDescriptor) || value.size != 0L) {
            compositeEncoder.n(serialDescriptor, 2, value.size);
        }
        compositeEncoder.u(serialDescriptor, 3, value.sha256);
        compositeEncoder.u(serialDescriptor, 4, value.sig);
        // An empty targetModel or hwRev counts as the default and is left out.
        if (compositeEncoder.w(serialDescriptor) || !C2.k_2.a(value.targetModel, "")) {
            compositeEncoder.u(serialDescriptor, 5, value.targetModel);
        }
        if (compositeEncoder.w(serialDescriptor) || !C2.k_2.a(value.hwRev, "")) {
            compositeEncoder.u(serialDescriptor, 6, value.hwRev);
        }
        compositeEncoder.u(serialDescriptor, 7, value.payloadB64);
        if (compositeEncoder.w(serialDescriptor) || value.fwType != null) {
            compositeEncoder.p(serialDescriptor, 8, b3.Z_2.a, value.fwType);
        }
        if (compositeEncoder.w(serialDescriptor) || value.boardTarget != null) {
            compositeEncoder.p(serialDescriptor, 9, b3.B_2.a, value.boardTarget);
        }
        if (compositeEncoder.w(serialDescriptor) || value.iapLength != null) {
            compositeEncoder.p(serialDescriptor, 10, b3.B_2.a, value.iapLength);
        }
        if (compositeEncoder.w(serialDescriptor) || value.transMode != null) {
            compositeEncoder.p(serialDescriptor, 11, b3.B_2.a, value.transMode);
        }
        if (compositeEncoder.w(serialDescriptor) || value.verifyCode != null) {
            compositeEncoder.p(serialDescriptor, 12, b3.H_2.a, value.verifyCode);
        }
        compositeEncoder.v(serialDescriptor);
    }

    @Override
    public final X2.a_2[] a() {
        b3.Z_2 stringSerializer = b3.Z_2.a;
        X2.a_2 nullableVersionDisplay = p3.l_2.E(stringSerializer);
        b3.H_2 longSerializer = b3.H_2.a;
        X2.a_2 nullableFwType = p3.l_2.E(stringSerializer);
        b3.B_2 intSerializer = b3.B_2.a;
        return new X2.a_2[]{stringSerializer, nullableVersionDisplay, longSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, nullableFwType, p3.l_2.E(intSerializer), p3.l_2.E(intSerializer), p3.l_2.E(intSerializer), p3.l_2.E(longSerializer)};
    }
}
