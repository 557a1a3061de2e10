package app.scan;

import androidx.lifecycle.I_2;
import androidx.lifecycle.O_2;

import N2.i0_2;
import N2.p0;

import Q2.E_2;

import app.ble.EnrollLambda;
import app.common.ScaleConfig;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;

/**
 * deviceMap is keyed by address and holds the latest merged reading. The devices flow holds the
 * display order, which changes only as publishDevices decides.
 */
public final class ScanViewModel extends O_2 {
    public p0 restartJob;
    public p0 scanJob;
    public final BluetoothDiscovery discovery;
    public final Q2.O_2 devicesMutable = E_2.b(p2.t_2.d);
    public final Q2.A_2 devices = new Q2.A_2(devicesMutable);
    public final Q2.O_2 scanningMutable = E_2.b(Boolean.FALSE);
    public final Q2.A_2 scanning = new Q2.A_2(scanningMutable);
    public final Q2.O_2 messageMutable = E_2.b(null);
    public final Q2.A_2 message = new Q2.A_2(messageMutable);
    public final Q2.O_2 bluetoothEnabledMutable;
    public final Q2.A_2 bluetoothEnabled;
    public final Q2.O_2 retryCountMutable;
    public final Q2.A_2 retryCount;
    public final Q2.O_2 progressMutable;
    public final Q2.A_2 progress;
    public final LinkedHashMap deviceMap;
    public long lastScanTime;
    public p0 countdownJob;
    public boolean scanPaused;

    public ScanViewModel(BluetoothDiscovery bluetoothDiscovery) {
        this.discovery = bluetoothDiscovery;
        Q2.O_2 enabledFlow = E_2.b(Boolean.valueOf(bluetoothDiscovery.isReady()));
        this.bluetoothEnabledMutable = enabledFlow;
        this.bluetoothEnabled = new Q2.A_2(enabledFlow);
        Q2.O_2 retryFlow = E_2.b(0);
        this.retryCountMutable = retryFlow;
        this.retryCount = new Q2.A_2(retryFlow);
        Q2.O_2 progressFlow = E_2.b(0);
        this.progressMutable = progressFlow;
        this.progress = new Q2.A_2(progressFlow);
        this.deviceMap = new LinkedHashMap();
    }

    @Override
    public final void d() {
        // Called when the view model is cleared, so scan jobs end with it.
        stopScanning();
    }

    public final void publishDevices() {
        List listF;
        Q2.O_2 devicesFlow = this.devicesMutable;
        Iterable shown = (Iterable) devicesFlow.getValue();
        ArrayList addresses = new ArrayList(p2.n_2.B(shown, 10));
        for (EnrollSuspendBlock shownDevice : (Iterable<EnrollSuspendBlock>) shown) {
            addresses.add(shownDevice.address);
        }
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        // Re-sort at most every 2.5 s (or when nothing is shown); otherwise keep the shown order and append new devices
        boolean z = !this.scanPaused && (addresses.isEmpty() || jElapsedRealtime - this.lastScanTime >= 2500);
        LinkedHashMap map = this.deviceMap;
        if (z) {
            this.lastScanTime = jElapsedRealtime;
            Collection collectionValues = map.values();
            // Maps each shown address to its current list index for use as a tie-breaker in the
            // sort.
            J2.n_2 indexedAddresses = new J2.n_2(new ScaleConfig(27, addresses));
            int capacity = p2.y_2.p(p2.n_2.B(indexedAddresses, 10));
            // Presized like a hash map for the expected entry count, with a minimum of 16.
            LinkedHashMap previousOrder = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            Iterator iterator = indexedAddresses.iterator();
            while (true) {
                J2.b_2 indexingIterator = (J2.b_2) iterator;
                if (!indexingIterator.e.hasNext()) {
                    break;
                }
                p2.w_2 indexedValue = (p2.w_2) indexingIterator.next();
                Integer index = indexedValue.a;
                previousOrder.put(indexedValue.b, index);
            }
            Iterable iterable = (Iterable) collectionValues;
            DeviceComparator deviceComparator = new DeviceComparator();
            PreviousOrderComparator previousOrderComparator = new PreviousOrderComparator(deviceComparator, previousOrder);
            CombinedComparator combinedComparator = new CombinedComparator(previousOrderComparator, 1);
            listF = p2.l_2.P(iterable, new CombinedComparator(combinedComparator, 0));
        } else {
            q2.b_2 builder = l3.g_2.k();
            for (String address : (ArrayList<String>) addresses) {
                EnrollSuspendBlock known = (EnrollSuspendBlock) map.get(address);
                if (known != null) {
                    builder.add(known);
                }
            }
            Collection collection = map.values();
            outer:
            for (EnrollSuspendBlock enrollSuspendBlock : (Collection<EnrollSuspendBlock>) collection) {
                if (!builder.isEmpty()) {
                    ListIterator listIterator = builder.listIterator(0);
                    while (true) {
                        S.v_2 builderIterator = (S.v_2) listIterator;
                        if (!builderIterator.hasNext()) {
                            break;
                        }
                        if (((EnrollSuspendBlock) builderIterator.next()).address.equals(enrollSuspendBlock.address)) {
                            continue outer;
                        }
                    }
                }
                builder.add(enrollSuspendBlock);
            }
            listF = l3.g_2.f(builder);
        }
        devicesFlow.i(listF);
    }

    public final void startScanning() {
        i0_2 runningScan = this.scanJob;
        int i = 1;
        // Returns early while a scan or a countdown is active, so repeated taps never start
        // parallel jobs.
        if (runningScan != null && runningScan.c()) {
            return;
        }
        i0_2 runningCountdown = this.countdownJob;
        if (runningCountdown != null && runningCountdown.c()) {
            return;
        }
        BluetoothDiscovery bluetoothDiscovery = this.discovery;
        BluetoothManager bluetoothManager = (BluetoothManager) bluetoothDiscovery.bluetoothManager.f;
        BluetoothAdapter adapter;
        if (bluetoothManager == null || (adapter = bluetoothManager.getAdapter()) == null || !adapter.isEnabled()) {
            i = 0;
        }
        if (i == 0) {
            this.scanningMutable.j(null, Boolean.FALSE);
            this.progressMutable.j(null, 0);
            this.messageMutable.j(null, "蓝牙未开启，请打开蓝牙后重试");
            return;
        }
        // A ready discovery only flips the flags back to idle and does not start a scan.
        if (bluetoothDiscovery.isReady()) {
            this.bluetoothEnabledMutable.j(null, Boolean.TRUE);
            this.scanningMutable.j(null, Boolean.FALSE);
            this.progressMutable.j(null, 0);
            return;
        }
        // A positive wait means scans are rate limited; a countdown coroutine waits it out instead
        // of scanning now.
        long waitMillis = EnrollLambda.tracker.remainingMillis(System.nanoTime() / 1000000);
        if (waitMillis > 0L) {
            this.countdownJob = N2.A_2.r(I_2.g(this), null, null, new CountdownCoroutine(waitMillis, this, null), 3);
            return;
        }
        this.retryCountMutable.j(null, 0);
        // Resetting lastScanTime forces the first publish of the new scan to sort fully.
        this.lastScanTime = 0L;
        this.messageMutable.i(null);
        this.scanningMutable.j(null, Boolean.TRUE);
        this.progressMutable.j(null, 20);
        // The scan and restart jobs are started together and always cancelled together in
        // stopScanning.
        this.scanJob = N2.A_2.r(I_2.g(this), null, null, new FlashHandler(this, null), 3);
        this.restartJob = N2.A_2.r(I_2.g(this), null, null, new RestartCoroutine(this, null), 3);
    }

    public final void stopScanning() {
        // Job fields are cleared and the UI state reset before cancelling, so code run by a
        // cancellation sees no running job and may start a new scan.
        i0_2 p0Var = this.scanJob;
        this.scanJob = null;
        i0_2 p0Var2 = this.restartJob;
        this.restartJob = null;
        i0_2 p0Var3 = this.countdownJob;
        this.countdownJob = null;
        this.scanningMutable.j(null, Boolean.FALSE);
        this.progressMutable.j(null, 0);
        this.retryCountMutable.j(null, 0);
        if (p0Var != null) {
            p0Var.a(null);
        }
        if (p0Var2 != null) {
            p0Var2.a(null);
        }
        if (p0Var3 != null) {
            p0Var3.a(null);
        }
    }
}
