package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Body of the flash result report: status is "success", "failed" or "aborted"; stage is the last
 * stage entered ("dispatch", "download", "verify", "flash"); detail is the error message or null
 * and is left out when null.
 */
public final class ReportRequestDto {

    public static final ReportRequestDtoCompanion Companion = new ReportRequestDtoCompanion();
    public final String status;
    public final String stage;
    public final String detail;

    public ReportRequestDto(String status, String stage, String detail) {
        // status and stage must be non-null; detail may be null.
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(stage, "stage");
        this.status = status;
        this.stage = stage;
        this.detail = detail;
    }

    // Deserializing constructor: status and stage (bits 0 and 1) are required.
    public ReportRequestDto(int seen1, String status, String stage, String detail) {
        // Missing status or stage fails decoding; detail alone may be absent.
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, ReportRequestDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.status = status;
        this.stage = stage;
        // An absent detail and an explicit null produce the same object.
        if ((seen1 & 4) == 0) {
            this.detail = null;
        } else {
            this.detail = detail;
        }
    }

    /**
     * Same as the constructor; kept as a static factory.
     */
    public static ReportRequestDto create(String status, String stage, String detail) {
        return new ReportRequestDto(status, stage, detail);
    }

    public static KSerializer<ReportRequestDto> serializer() {
        return Companion.serializer();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReportRequestDto)) {
            return false;
        }
        ReportRequestDto that = (ReportRequestDto) other;
        return Intrinsics.areEqual(this.status, that.status) && Intrinsics.areEqual(this.stage, that.stage)
                && Intrinsics.areEqual(this.detail, that.detail);
    }

    @Override
    public int hashCode() {
        // A null detail adds 0 to the hash.
        return (this.status.hashCode() * 31 + this.stage.hashCode()) * 31 + (this.detail == null ? 0 : this.detail.hashCode());
    }

    @Override
    public String toString() {
        return "ReportRequestDto(status=" + this.status + ", stage=" + this.stage + ", detail=" + this.detail + ")";
    }
}
