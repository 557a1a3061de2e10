/*
 * Holds the state of the BLE scan screen as read-only StateFlows over mutable ones and runs the
 * scan lifecycle in viewModelScope. startScanning checks for running jobs, an enabled adapter,
 * location and the ScanQuota cooldown, then launches the scan and timer jobs. stopScanning clears
 * the job fields and flags and cancels the jobs; onCleared calls it too. Readings collect in
 * deviceMap, and publishDevices turns that map into the devices list, either fully sorted or in
 * the shown order with new addresses appended.
 */
package app.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.os.SystemClock;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.ble.ScanQuota;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CancellationException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ScanViewModel extends ViewModel {
    /**
     * Each job field is null or holds the last launched job; stopScanning nulls all three before
     * cancelling them.
     */
    public Job scanTimerJob;
    public Job scanJob;
    public final BluetoothDiscovery discovery;
    public final MutableStateFlow devicesMutable = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    public final StateFlow devices = FlowKt.asStateFlow(devicesMutable);
    public final MutableStateFlow scanningMutable = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final StateFlow scanning = FlowKt.asStateFlow(scanningMutable);
    public final MutableStateFlow messageMutable = StateFlowKt.MutableStateFlow(null);
    public final StateFlow message = FlowKt.asStateFlow(messageMutable);
    public final MutableStateFlow locationDisabledMutable;
    public final StateFlow locationDisabled;
    public final MutableStateFlow cooldownSecondsMutable;
    public final StateFlow cooldownSeconds;
    public final MutableStateFlow scanSecondsLeftMutable;
    public final StateFlow scanSecondsLeft;
    /**
     * Latest merged reading per address, in insertion order. startScanning and stopScanning leave
     * it intact, so devices from earlier scans stay listed.
     */
    public final LinkedHashMap deviceMap;
    /**
     * elapsedRealtime milliseconds of the last full sort; a value of 0 forces the next publish to
     * sort.
     */
    public long lastSortTime;
    public Job countdownJob;
    /**
     * True while the user touches the list; publishDevices then never sorts.
     */
    public boolean publishPaused;

    public ScanViewModel(BluetoothDiscovery bluetoothDiscovery) {
        this.discovery = bluetoothDiscovery;
        // locationDisabled starts from the discovery's reading at construction; within this class
        // only startScanning changes it.
        MutableStateFlow locationDisabledFlow = StateFlowKt.MutableStateFlow(Boolean.valueOf(bluetoothDiscovery.isLocationDisabled()));
        this.locationDisabledMutable = locationDisabledFlow;
        this.locationDisabled = FlowKt.asStateFlow(locationDisabledFlow);
        MutableStateFlow cooldownFlow = StateFlowKt.MutableStateFlow(0);
        this.cooldownSecondsMutable = cooldownFlow;
        this.cooldownSeconds = FlowKt.asStateFlow(cooldownFlow);
        MutableStateFlow scanSecondsLeftFlow = StateFlowKt.MutableStateFlow(0);
        this.scanSecondsLeftMutable = scanSecondsLeftFlow;
        this.scanSecondsLeft = FlowKt.asStateFlow(scanSecondsLeftFlow);
        this.deviceMap = new LinkedHashMap();
    }

    @Override
    public final void onCleared() {
        stopScanning();
    }

    public final void publishDevices() {
        List listF;
        MutableStateFlow devicesFlow = this.devicesMutable;
        // Addresses of the list currently shown, in shown order; both branches below are built
        // from them.
        Iterable shown = (Iterable) devicesFlow.getValue();
        ArrayList addresses = new ArrayList(CollectionsKt.collectionSizeOrDefault(shown, 10));
        for (CarSignal shownDevice : (Iterable<CarSignal>) shown) {
            addresses.add(shownDevice.address);
        }
        long now = SystemClock.elapsedRealtime();
        // Re-sort at most every 2.5 s (or when nothing is shown); otherwise keep the shown order and append new devices
        boolean sortNow = !this.publishPaused && (addresses.isEmpty() || now - this.lastSortTime >= 2500);
        // Example: lastSortTime 10000 and now 11500 give a gap of 1500 ms, so the shown order is
        // kept. At now 12600 the gap is 2600 ms and a full sort runs. While publishPaused is true,
        // even an empty list is not sorted.
        LinkedHashMap map = this.deviceMap;
        if (sortNow) {
            this.lastSortTime = now;
            Collection collectionValues = map.values();
            Iterable indexedAddresses = CollectionsKt.withIndex(addresses);
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(indexedAddresses, 10));
            // previousOrder maps each shown address to its position, sized for at least 16
            // entries. It is passed to DevicePriorityComparator together with
            // DiscoveredDeviceComparator.
            LinkedHashMap previousOrder = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            Iterator iterator = indexedAddresses.iterator();
            while (true) {
                Iterator indexingIterator = iterator;
                if (!indexingIterator.hasNext()) {
                    break;
                }
                IndexedValue indexedValue = (IndexedValue) indexingIterator.next();
                Integer index = indexedValue.getIndex();
                previousOrder.put(indexedValue.getValue(), index);
            }
            Iterable iterable = (Iterable) collectionValues;
            DiscoveredDeviceComparator deviceComparator = new DiscoveredDeviceComparator();
            DevicePriorityComparator previousOrderComparator = new DevicePriorityComparator(deviceComparator, previousOrder);
            DeviceSortComparator combinedComparator = new DeviceSortComparator(previousOrderComparator, 1);
            // Every entry in deviceMap is sorted, not only the shown ones, so devices found since
            // the last sort get their place here.
            listF = CollectionsKt.sortedWith(iterable, new DeviceSortComparator(combinedComparator, 0));
        } else {
            // Stable branch: first the shown addresses in their shown order, each with its current
            // reading from the map. An address no longer in the map is dropped.
            List builder = CollectionsKt.createListBuilder();
            for (String address : (ArrayList<String>) addresses) {
                CarSignal known = (CarSignal) map.get(address);
                if (known != null) {
                    builder.add(known);
                }
            }
            Collection collection = map.values();
            // Then each map entry whose address is not yet in the builder is appended in map
            // insertion order. The check walks the builder for every entry, so the cost grows with
            // the shown count times the map size.
            outer:
            for (CarSignal device : (Collection<CarSignal>) collection) {
                if (!builder.isEmpty()) {
                    ListIterator listIterator = builder.listIterator(0);
                    while (true) {
                        ListIterator builderIterator = listIterator;
                        if (!builderIterator.hasNext()) {
                            break;
                        }
                        if (((CarSignal) builderIterator.next()).address.equals(device.address)) {
                            continue outer;
                        }
                    }
                }
                builder.add(device);
            }
            listF = CollectionsKt.build(builder);
        }
        // A list equal to the current value is not re-emitted, since StateFlow compares by equals.
        devicesFlow.setValue(listF);
    }

    public final void startScanning() {
        // A running scan or cooldown countdown makes the call a no-op, so repeated taps never
        // launch duplicate jobs.
        Job runningScan = this.scanJob;
        int i = 1;
        if (runningScan != null && runningScan.isActive()) {
            return;
        }
        Job runningCountdown = this.countdownJob;
        if (runningCountdown != null && runningCountdown.isActive()) {
            return;
        }
        BluetoothDiscovery bluetoothDiscovery = this.discovery;
        // i drops to 0 when the manager from discovery.store.second is missing, its adapter is
        // null, or the adapter is disabled.
        BluetoothManager bluetoothManager = (BluetoothManager) bluetoothDiscovery.store.second;
        BluetoothAdapter adapter;
        if (bluetoothManager == null || (adapter = bluetoothManager.getAdapter()) == null || !adapter.isEnabled()) {
            i = 0;
        }
        if (i == 0) {
            // Bluetooth off: the scanning flags are reset and a message asking to turn Bluetooth
            // on is posted; no job starts.
            this.scanningMutable.setValue(Boolean.FALSE);
            this.scanSecondsLeftMutable.setValue(0);
            this.messageMutable.setValue("蓝牙未开启，请打开蓝牙后重试");
            return;
        }
        // With location off (below API 31) the flag raises the location prompt and no scan starts.
        if (bluetoothDiscovery.isLocationDisabled()) {
            this.locationDisabledMutable.setValue(Boolean.TRUE);
            this.scanningMutable.setValue(Boolean.FALSE);
            this.scanSecondsLeftMutable.setValue(0);
            return;
        }
        // Remaining quota wait in monotonic milliseconds from System.nanoTime. A positive wait
        // launches only the cooldown job from ScanTimersKt, and the scan itself does not start in
        // this call.
        long waitMillis = ScanQuota.DEFAULT.remainingMillis(System.nanoTime() / 1000000);
        if (waitMillis > 0L) {
            this.countdownJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ScanTimersKt.cooldownJob(waitMillis, this));
            return;
        }
        // State is set before the jobs launch, so the scan starts with scanning true, 20 seconds
        // left, no cooldown and no message.
        this.cooldownSecondsMutable.setValue(0);
        // Resetting lastSortTime forces the first publish of the new scan to sort fully.
        this.lastSortTime = 0L;
        this.messageMutable.setValue(null);
        this.scanningMutable.setValue(Boolean.TRUE);
        this.scanSecondsLeftMutable.setValue(20);
        this.scanJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlashHandler(this, null));
        this.scanTimerJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ScanTimersKt.scanTimerJob(this));
    }

    public final void stopScanning() {
        // Fields are nulled and flags reset before cancelling, so a startScanning call right after
        // is not blocked by a job still winding down. Repeated calls are harmless because null
        // jobs are skipped.
        Job scanJob = this.scanJob;
        this.scanJob = null;
        Job scanTimerJob = this.scanTimerJob;
        this.scanTimerJob = null;
        Job countdownJob = this.countdownJob;
        this.countdownJob = null;
        this.scanningMutable.setValue(Boolean.FALSE);
        this.scanSecondsLeftMutable.setValue(0);
        this.cooldownSecondsMutable.setValue(0);
        if (scanJob != null) {
            scanJob.cancel((CancellationException) null);
        }
        if (scanTimerJob != null) {
            scanTimerJob.cancel((CancellationException) null);
        }
        if (countdownJob != null) {
            countdownJob.cancel((CancellationException) null);
        }
    }

    /**
     * Called with true while the user touches the device list and false when the touch ends.
     * While touched, publishDevices keeps the shown order (publishPaused) so rows do not jump under
     * the finger; on release the list is published at once (the body UiEventHandler mode 6 runs
     * for the bound reference).
     */
    public final void setListInteraction(boolean interacting) {
        this.publishPaused = interacting;
        // Only the release publishes. That publish sorts when at least 2.5 s have passed since the
        // last sort or nothing is shown.
        if (!this.publishPaused) {
            publishDevices();
        }
    }
}
