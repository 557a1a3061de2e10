/*
 * Merges one scan reading into the view model's deviceMap, keyed by address, then republishes the
 * list. invoke builds a fresh instance through create, stores the reading in device, and runs the
 * body at once without suspending, returning Unit. The stored entry combines the new reading with
 * the previous one for the same address. Readings whose sn is blank are dropped.
 */
package app.scan;

import java.util.LinkedHashMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class SaveDeviceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object device;
    public final ScanViewModel viewModel;

    public SaveDeviceCoroutine(ScanViewModel scanViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = scanViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveDeviceCoroutine saveDeviceCoroutine = (SaveDeviceCoroutine) create((CarSignal) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveDeviceCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveDeviceCoroutine saveDeviceCoroutine = new SaveDeviceCoroutine(this.viewModel, continuation);
        saveDeviceCoroutine.device = obj;
        return saveDeviceCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CarSignal reading = (CarSignal) this.device;
        ScanViewModel scanViewModel = this.viewModel;
        // A blank sn skips both the map write and publishDevices.
        if (!StringsKt.isBlank(reading.sn)) {
            LinkedHashMap map = scanViewModel.deviceMap;
            String address = reading.address;
            CarSignal previous = (CarSignal) map.get(address);
            // The raw rssi is stored unchanged; only smoothedRssi blends. Example: previous
            // smoothedRssi -60 and new rssi -80 give -60*0.75 + -80*0.25 = -65. The first reading
            // for an address uses its own rssi.
            int rssi = reading.rssi;
            // Smooth the signal with the previously stored reading for this address
            double smoothedRssi = previous != null ? (previous.smoothedRssi * 0.75d) + (0.25d * rssi) : rssi;
            Integer bleType = reading.bleType;
            // Each optional field falls back to the previous entry's value when this reading lacks
            // it. A field stays null only if no reading for the address ever carried it.
            if (bleType == null) {
                bleType = previous != null ? previous.bleType : null;
            }
            Integer protocolVersion = reading.protocolVersion;
            if (protocolVersion == null) {
                protocolVersion = previous != null ? previous.protocolVersion : null;
            }
            Integer serverId = reading.serverId;
            if (serverId == null) {
                serverId = previous != null ? previous.serverId : null;
            }
            String vehicleNameZh = reading.vehicleNameZh;
            if (vehicleNameZh == null) {
                vehicleNameZh = previous != null ? previous.vehicleNameZh : null;
            }
            String str2 = reading.assetKey;
            String assetKey = str2 == null ? previous != null ? previous.assetKey : null : str2;
            String sn = reading.sn;
            // put on an existing address replaces the value but keeps the map's insertion
            // position, which publishDevices uses as its append order.
            map.put(address, new CarSignal(sn, address, reading.rssi, bleType, protocolVersion, serverId, vehicleNameZh, assetKey, smoothedRssi));
            scanViewModel.publishDevices();
        }
        return Unit.INSTANCE;
    }
}
