/*
 * Reply carrying a single ok flag, built only from a deserialization presence mask; when bit 0 is
 * clear, ok becomes false. equals and hashCode look only at that flag, so every true instance
 * hashes to 1231 and every false one to 1237.
 */
package app.network.dto;

public final class BfgReportResponseDto {
    public static final BfgReportResponseDtoCompanion Companion;

    public final boolean ok;

    public BfgReportResponseDto(final int seen, final boolean ok) {
        if ((seen & 0x1) == 0) {
            this.ok = false;
        } else {
            this.ok = ok;
        }
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof BfgReportResponseDto)) {
            return false;
        }

        BfgReportResponseDto that = (BfgReportResponseDto) other;
        return this.ok == that.ok;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.ok);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BfgReportResponseDto(ok=");
        sb.append(this.ok);
        sb.append(")");
        return sb.toString();
    }

    static {
        // Runs once at class load, so Companion is set before any access through it.
        Companion = new BfgReportResponseDtoCompanion();
    }
}
