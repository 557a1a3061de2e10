/*
 * Immutable snapshot of one BLE session: device serial, open connection, optional GATT
 * configuration, auth service, characteristic identifiers and write type. It is the value
 * BleSessionHolder stores and swaps. Equality covers every field, including the connection, so two
 * sessions for the same serial over different connections are not equal.
 */
package app.ble3;

import app.ble.BleConnection;
import app.ble.GattConfig;
import app.util.HashUtil;
import kotlin.jvm.internal.Intrinsics;

public final class Session {
    public final String authNotifyChar;
    public final String authSvc;
    public final int authWriteType;
    public final String authWriteChar;
    public final BleConnection conn;
    public final GattConfig gatt;
    public final String sn;

    public Session(String sn, BleConnection conn, GattConfig gattConfig, String str, String authWriteChar, String authNotifyChar, int i) {
        // sn and conn are the only fields checked for null; gatt and the auth strings may be null.
        Intrinsics.checkNotNullParameter(sn, "sn");
        Intrinsics.checkNotNullParameter(conn, "conn");
        this.sn = sn;
        this.conn = conn;
        this.gatt = gattConfig;
        this.authSvc = str;
        this.authWriteChar = authWriteChar;
        this.authNotifyChar = authNotifyChar;
        this.authWriteType = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Session)) {
            return false;
        }
        Session session = (Session) obj;
        // The connection and gatt are compared through their own equals, so sameness of the link
        // depends on how BleConnection defines equality.
        return Intrinsics.areEqual(this.sn, session.sn) && Intrinsics.areEqual(this.conn, session.conn) && Intrinsics.areEqual(this.gatt, session.gatt) && Intrinsics.areEqual(this.authSvc, session.authSvc) && Intrinsics.areEqual(this.authWriteChar, session.authWriteChar) && Intrinsics.areEqual(this.authNotifyChar, session.authNotifyChar) && this.authWriteType == session.authWriteType;
    }

    /**
     * Fields combine left to right with multiplier 31, starting from sn and conn, and
     * authWriteType is added last with no multiplier.
     */
    @Override
    public final int hashCode() {
        // A null gatt counts as 0, as the constructor accepts it. The hashString steps handle the
        // nullable string fields.
        return Integer.hashCode(this.authWriteType) + HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(((this.gatt == null ? 0 : this.gatt.hashCode()) + ((this.conn.hashCode() + (this.sn.hashCode() * 31)) * 31)) * 31, 31, this.authSvc), 31, this.authWriteChar), 31, this.authNotifyChar);
    }

    @Override
    public final String toString() {
        // Embeds the toString of conn and gatt, so the output changes with how those types print.
        return "Session(sn=" + this.sn + ", conn=" + this.conn + ", gatt=" + this.gatt + ", authSvc=" + this.authSvc + ", authWriteChar=" + this.authWriteChar + ", authNotifyChar=" + this.authNotifyChar + ", authWriteType=" + this.authWriteType + ")";
    }
}
