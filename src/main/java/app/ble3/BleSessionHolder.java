/*
 * Keeps at most one active BLE session, keyed by device serial number, and publishes that serial
 * through activeSn. The session reference is read and swapped only under lock. Publishing, logging
 * and closing the displaced connection all happen after the lock is released, so a slow close
 * never blocks other callers. setSession and release each close the connection they displace, and
 * getSession hands the session only to a caller that names the matching serial.
 */
package app.ble3;

import app.ble.BleConnection;
import app.ble.GattConfig;
import app.diagnostics.LogHub;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BleSessionHolder {
    /**
     * Guarded by lock: every read and write of it in this class is inside synchronized (lock).
     */
    public Session session;
    public final Object lock = new Object();
    /**
     * Holds the serial of the current session, or null when none is held.
     */
    public final MutableStateFlow activeSnFlow = StateFlowKt.MutableStateFlow(null);
    public final StateFlow activeSn = FlowKt.asStateFlow(activeSnFlow);

    // Returns the current session only if it belongs to the given serial number.
    public final Session getSession(String sn) {
        Intrinsics.checkNotNullParameter(sn, "sn");
        Session session;
        synchronized (lock) {
            session = this.session;
            // A session for another device counts as no session, so asking for "A" while "B" is
            // held returns null.
            if (session == null || !Intrinsics.areEqual(session.sn, sn)) {
                session = null;
            }
        }
        return session;
    }

    public final void release() {
        Session session;
        synchronized (lock) {
            session = this.session;
            this.session = null;
        }
        // Cleared even when no session was held, so the published serial is null after any
        // release.
        activeSnFlow.setValue(null);
        if (session != null) {
            LogHub.INSTANCE.d("BleSessionHolder",
                    "\u91ca\u653e\u4f1a\u8bdd\uff08sn=" + session.sn + "\uff09\uff0c\u5173\u95ed\u8fde\u63a5");
            try {
                session.conn.close();
            } catch (Throwable e) {
                // The failure is caught and wrapped but not rethrown, so release still finishes
                // when close throws.
                ResultKt.createFailure(e);
            }
        }
    }

    // Replaces the current session and closes the connection of the previous one.
    public final void setSession(String sn, BleConnection conn, GattConfig gatt, String authSvc, String authWriteChar, String authNotifyChar, int authWriteType) {
        Intrinsics.checkNotNullParameter(sn, "sn");
        Intrinsics.checkNotNullParameter(conn, "conn");
        Session session;
        synchronized (lock) {
            session = this.session;
            this.session = new Session(sn, conn, gatt, authSvc, authWriteChar, authNotifyChar, authWriteType);
        }
        MutableStateFlow activeSnFlow = this.activeSnFlow;
        // Set outside the lock, so activeSn can briefly show the old serial while getSession
        // already returns the new session.
        activeSnFlow.setValue(sn);
        if (session != null) {
            LogHub.INSTANCE.d("BleSessionHolder",
                    "\u8986\u76d6\u65e7\u4f1a\u8bdd\uff08sn=" + session.sn + " \u2192 " + sn
                    + "\uff09\uff0c\u5173\u95ed\u65e7\u8fde\u63a5");
            try {
                session.conn.close();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
    }
}
