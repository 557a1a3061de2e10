/*
 * Value record that pairs a BLE auth report request with its device serial and a retry flag.
 * Equality and hashing cover all three fields.
 */
package app.ble3;

import app.network.dto.BleAuthReportRequestDto;
import kotlin.jvm.internal.Intrinsics;

public final class PendingReport {
    public final BleAuthReportRequestDto req;
    public final boolean retry;
    public final String sn;

    public PendingReport(String sn, BleAuthReportRequestDto req, boolean retry) {
        // Both sn and req are rejected when null, which is why hashCode can call their hashCode
        // directly.
        Intrinsics.checkNotNullParameter(sn, "sn");
        Intrinsics.checkNotNullParameter(req, "req");
        this.sn = sn;
        this.req = req;
        this.retry = retry;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingReport)) {
            return false;
        }
        PendingReport pendingReport = (PendingReport) obj;
        return Intrinsics.areEqual(this.sn, pendingReport.sn) && Intrinsics.areEqual(this.req, pendingReport.req) && this.retry == pendingReport.retry;
    }

    @Override
    public final int hashCode() {
        // Two reports with equal sn and req but different retry flags differ only in the Boolean
        // term added here.
        return Boolean.hashCode(this.retry) + ((this.req.hashCode() + (this.sn.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PendingReport(sn=" + this.sn + ", req=" + this.req + ", retry=" + this.retry + ")";
    }
}
