package app.network.dto;

/**
 * Serializer for a battery snapshot; every element is optional, the twelve numeric fields are
 * nullable ints and serial is a non-null string.
 */
public final class BfgSnapshotDtoSerializer implements b3.w_2 {
    public static final BfgSnapshotDtoSerializer INSTANCE = new BfgSnapshotDtoSerializer();

    private static final Z2.e_2 descriptor;

    static {
        // Field names carry unit suffixes (cv, ma, mah) and are sent as plain integers, so no
        // scaling is applied here.
        b3.O_2 serialDescriptor = new b3.O_2("com.emotorflash.core.network.BfgSnapshotDto", INSTANCE, 13);
        serialDescriptor.m("model_code", true);
        serialDescriptor.m("soc", true);
        serialDescriptor.m("pack_voltage_cv", true);
        serialDescriptor.m("current_ma", true);
        serialDescriptor.m("remain_mah", true);
        serialDescriptor.m("rated_mah", true);
        serialDescriptor.m("full_charge_mah", true);
        serialDescriptor.m("accum_charge_mah", true);
        serialDescriptor.m("platform_cv", true);
        serialDescriptor.m("cycles", true);
        serialDescriptor.m("soh", true);
        serialDescriptor.m("calibrated", true);
        serialDescriptor.m("serial", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final X2.a_2[] a() {
        // Index 12 uses the plain string serializer because serial defaults to an empty string,
        // not null.
        b3.B_2 intSerializer = b3.B_2.a;
        return new X2.a_2[]{
                p3.l_2.E(intSerializer), p3.l_2.E(intSerializer),
                p3.l_2.E(intSerializer), p3.l_2.E(intSerializer), p3.l_2.E(intSerializer),
                p3.l_2.E(intSerializer), p3.l_2.E(intSerializer), p3.l_2.E(intSerializer),
                p3.l_2.E(intSerializer), p3.l_2.E(intSerializer), p3.l_2.E(intSerializer),
                p3.l_2.E(intSerializer), b3.Z_2.a
        };
    }

    @Override
    public final Object b(final a3.b_2 decoder) {
        final Z2.e_2 descriptor = BfgSnapshotDtoSerializer.descriptor;
        a3.a_2 input = decoder.y(descriptor);
        Integer cycles = null;
        Integer calibrated = null;
        Integer soh = null;
        Integer modelCode = null;
        Integer soc = null;
        Integer packVoltageCv = null;
        Integer currentMa = null;
        Integer remainMah = null;
        Integer ratedMah = null;
        Integer fullChargeMah = null;
        Integer accumChargeMah = null;
        Integer platformCv = null;
        String serial = null;
        int seen = 0;
        boolean cont = true;
        // Bits follow the indices, so a snapshot with only soc and serial gives seen = 2 | 4096 =
        // 4098.
        while (cont) {
            final int idx = input.b(descriptor);
            switch (idx) {
                case -1:
                    cont = false;
                    break;
                case 0:
                    modelCode = (Integer) input.s(
                            descriptor, 0, b3.B_2.a, modelCode);
                    seen |= 1;
                    break;
                case 1:
                    soc = (Integer) input.s(
                            descriptor, 1, b3.B_2.a, soc);
                    seen |= 2;
                    break;
                case 2:
                    packVoltageCv = (Integer) input.s(
                            descriptor, 2, b3.B_2.a, packVoltageCv);
                    seen |= 4;
                    break;
                case 3:
                    currentMa = (Integer) input.s(
                            descriptor, 3, b3.B_2.a, currentMa);
                    seen |= 8;
                    break;
                case 4:
                    remainMah = (Integer) input.s(
                            descriptor, 4, b3.B_2.a, remainMah);
                    seen |= 16;
                    break;
                case 5:
                    ratedMah = (Integer) input.s(
                            descriptor, 5, b3.B_2.a, ratedMah);
                    seen |= 32;
                    break;
                case 6:
                    fullChargeMah = (Integer) input.s(
                            descriptor, 6, b3.B_2.a, fullChargeMah);
                    seen |= 64;
                    break;
                case 7:
                    accumChargeMah = (Integer) input.s(
                            descriptor, 7, b3.B_2.a, accumChargeMah);
                    seen |= 128;
                    break;
                case 8:
                    platformCv = (Integer) input.s(
                            descriptor, 8, b3.B_2.a, platformCv);
                    seen |= 256;
                    break;
                case 9:
                    cycles = (Integer) input.s(
                            descriptor, 9, b3.B_2.a, cycles);
                    seen |= 512;
                    break;
                case 10:
                    soh = (Integer) input.s(
                            descriptor, 10, b3.B_2.a, soh);
                    seen |= 1024;
                    break;
                case 11:
                    calibrated = (Integer) input.s(
                            descriptor, 11, b3.B_2.a, calibrated);
                    seen |= 2048;
                    break;
                case 12:
                    // serial is read as a non-null string, so a JSON null here fails decoding
                    // instead of being stored.
                    serial = input.A(descriptor, 12);
                    seen |= 4096;
                    break;
                // Keys outside the 13 declared names fail here unless the format is set to ignore
                // unknown keys.
                default:
                    throw new X2.d_2(idx);
            }
        }

        input.d(descriptor);
        return new BfgSnapshotDto(
                seen, modelCode, soc, packVoltageCv, currentMa, remainMah, ratedMah, fullChargeMah,
                accumChargeMah, platformCv, cycles, soh, calibrated, serial);
    }

    @Override
    public final void c(final d3.r_2 encoder, final Object object) {
        BfgSnapshotDto value = (BfgSnapshotDto) object;
        final Z2.e_2 descriptor = BfgSnapshotDtoSerializer.descriptor;
        d3.r_2 output = encoder.a(descriptor);
        // fields holding their default are only written when the format asks for defaults
        if (output.w(descriptor) || value.modelCode != null) {
            output.p(descriptor, 0, b3.B_2.a, value.modelCode);
        }

        if (output.w(descriptor) || value.soc != null) {
            output.p(descriptor, 1, b3.B_2.a, value.soc);
        }

        if (output.w(descriptor) || value.packVoltageCv != null) {
            output.p(descriptor, 2, b3.B_2.a, value.packVoltageCv);
        }

        if (output.w(descriptor) || value.currentMa != null) {
            output.p(descriptor, 3, b3.B_2.a, value.currentMa);
        }

        if (output.w(descriptor) || value.remainMah != null) {
            output.p(descriptor, 4, b3.B_2.a, value.remainMah);
        }

        if (output.w(descriptor) || value.ratedMah != null) {
            output.p(descriptor, 5, b3.B_2.a, value.ratedMah);
        }

        if (output.w(descriptor) || value.fullChargeMah != null) {
            output.p(descriptor, 6, b3.B_2.a, value.fullChargeMah);
        }

        if (output.w(descriptor) || value.accumChargeMah != null) {
            output.p(descriptor, 7, b3.B_2.a, value.accumChargeMah);
        }

        if (output.w(descriptor) || value.platformCv != null) {
            output.p(descriptor, 8, b3.B_2.a, value.platformCv);
        }

        if (output.w(descriptor) || value.cycles != null) {
            output.p(descriptor, 9, b3.B_2.a, value.cycles);
        }

        if (output.w(descriptor) || value.soh != null) {
            output.p(descriptor, 10, b3.B_2.a, value.soh);
        }

        if (output.w(descriptor) || value.calibrated != null) {
            output.p(descriptor, 11, b3.B_2.a, value.calibrated);
        }

        if (output.w(descriptor) || !C2.k_2.a(value.serial, "")) {
            output.u(descriptor, 12, value.serial);
        }

        output.v(descriptor);
    }

    @Override
    public final Z2.e_2 d() {
        return descriptor;
    }
}
