package app.network.dto;

/**
 * Serializer for firmware list entries; only "version" and "kind" are required, and all other
 * elements are optional.
 */
public final class FirmwareListItemDtoSerializer implements b3.w_2 {
    public static final FirmwareListItemDtoSerializer INSTANCE = new FirmwareListItemDtoSerializer();

    private static final Z2.e_2 descriptor;

    static {
        b3.O_2 serialDescriptor = new b3.O_2("com.emotorflash.core.network.FirmwareListItemDto", INSTANCE, 13);
        serialDescriptor.m("id", true);
        serialDescriptor.m("version", false);
        serialDescriptor.m("version_display", true);
        serialDescriptor.m("name", true);
        serialDescriptor.m("description", true);
        serialDescriptor.m("kind", false);
        serialDescriptor.m("fw_type", true);
        serialDescriptor.m("size", true);
        serialDescriptor.m("hw_rev", true);
        serialDescriptor.m("board_target", true);
        serialDescriptor.m("iap_length", true);
        serialDescriptor.m("trans_mode", true);
        serialDescriptor.m("verify_code", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final X2.a_2[] a() {
        // The entry order must match the descriptor indices 0 to 12; E wraps a serializer so it
        // accepts null, as for version_display, fw_type, hw_rev and the int and long tail.
        final b3.Z_2 stringSerializer = b3.Z_2.a;
        final b3.H_2 longSerializer = b3.H_2.a;
        final b3.B_2 intSerializer = b3.B_2.a;
        return new X2.a_2[]{
                stringSerializer, stringSerializer, p3.l_2.E(stringSerializer), stringSerializer, stringSerializer,
                stringSerializer, p3.l_2.E(stringSerializer), longSerializer, p3.l_2.E(stringSerializer),
                p3.l_2.E(intSerializer), p3.l_2.E(intSerializer), p3.l_2.E(intSerializer), p3.l_2.E(longSerializer)
        };
    }

    @Override
    public final Object b(final a3.b_2 decoder) {
        final Z2.e_2 descriptor = FirmwareListItemDtoSerializer.descriptor;
        a3.a_2 input = decoder.y(descriptor);
        String versionDisplay = null;
        Integer boardTarget = null;
        Integer iapLength = null;
        Integer transMode = null;
        Long verifyCode = null;
        String id = null;
        String version = null;
        String name = null;
        String description = null;
        String kind = null;
        long size = 0L;
        boolean cont = true;
        int seen = 0;
        String fwType = null;
        String hwRev = null;
        while (cont) {
            final int idx = input.b(descriptor);
            // Each element sets its own bit in seen, for example verify_code sets 4096 (bit 12),
            // so the constructor can tell absent fields from explicit values.
            switch (idx) {
                case -1:
                    cont = false;
                    break;
                case 0:
                    id = input.A(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    version = input.A(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    // Nullable reads pass the previous value in case the same key appears again in
                    // the input.
                    versionDisplay = (String) input.s(
                            descriptor, 2, b3.Z_2.a, versionDisplay);
                    seen |= 4;
                    break;
                case 3:
                    name = input.A(descriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    description = input.A(descriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    kind = input.A(descriptor, 5);
                    seen |= 32;
                    break;
                case 6:
                    fwType = (String) input.s(
                            descriptor, 6, b3.Z_2.a, fwType);
                    seen |= 64;
                    break;
                case 7:
                    size = input.l(descriptor, 7);
                    seen |= 128;
                    break;
                case 8:
                    hwRev = (String) input.s(
                            descriptor, 8, b3.Z_2.a, hwRev);
                    seen |= 256;
                    break;
                case 9:
                    boardTarget = (Integer) input.s(
                            descriptor, 9, b3.B_2.a, boardTarget);
                    seen |= 512;
                    break;
                case 10:
                    iapLength = (Integer) input.s(
                            descriptor, 10, b3.B_2.a, iapLength);
                    seen |= 1024;
                    break;
                case 11:
                    transMode = (Integer) input.s(
                            descriptor, 11, b3.B_2.a, transMode);
                    seen |= 2048;
                    break;
                case 12:
                    verifyCode = (Long) input.s(
                            descriptor, 12, b3.H_2.a, verifyCode);
                    seen |= 4096;
                    break;
                // Unknown indices fail rather than being skipped.
                default:
                    throw new X2.d_2(idx);
            }
        }

        input.d(descriptor);
        return new FirmwareListItemDto(
                seen, size, boardTarget, iapLength, transMode, verifyCode, id, version, versionDisplay,
                name, description, kind, fwType, hwRev);
    }

    @Override
    public final void c(final d3.r_2 encoder, final Object object) {
        FirmwareListItemDto value = (FirmwareListItemDto) object;
        final Z2.e_2 descriptor = FirmwareListItemDtoSerializer.descriptor;
        d3.r_2 output = encoder.a(descriptor);
        // optional fields holding their default are only written when the format asks for defaults
        if (output.w(descriptor) || !C2.k_2.a(value.id, "")) {
            output.u(descriptor, 0, value.id);
        }

        // version and kind are required and are always written.
        output.u(descriptor, 1, value.version);
        if (output.w(descriptor) || value.versionDisplay != null) {
            output.p(descriptor, 2, b3.Z_2.a, value.versionDisplay);
        }

        if (output.w(descriptor) || !C2.k_2.a(value.name, "")) {
            output.u(descriptor, 3, value.name);
        }

        if (output.w(descriptor) || !C2.k_2.a(value.description, "")) {
            output.u(descriptor, 4, value.description);
        }

        output.u(descriptor, 5, value.kind);
        if (output.w(descriptor) || value.fwType != null) {
            output.p(descriptor, 6, b3.Z_2.a, value.fwType);
        }

        if (output.w(descriptor) || value.size != 0L) {
            output.n(descriptor, 7, value.size);
        }

        if (output.w(descriptor) || value.hwRev != null) {
            output.p(descriptor, 8, b3.Z_2.a, value.hwRev);
        }

        if (output.w(descriptor) || value.boardTarget != null) {
            output.p(descriptor, 9, b3.B_2.a, value.boardTarget);
        }

        if (output.w(descriptor) || value.iapLength != null) {
            output.p(descriptor, 10, b3.B_2.a, value.iapLength);
        }

        if (output.w(descriptor) || value.transMode != null) {
            output.p(descriptor, 11, b3.B_2.a, value.transMode);
        }

        if (output.w(descriptor) || value.verifyCode != null) {
            output.p(descriptor, 12, b3.H_2.a, value.verifyCode);
        }

        output.v(descriptor);
    }

    @Override
    public final Z2.e_2 d() {
        return descriptor;
    }
}
