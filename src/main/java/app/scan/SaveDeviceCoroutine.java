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
        // Only readings with a non-blank sn are stored; the others are dropped without publishing.
        if (!StringsKt.isBlank(reading.sn)) {
            LinkedHashMap map = scanViewModel.deviceMap;
            String address = reading.address;
            CarSignal previous = (CarSignal) map.get(address);
            int i = reading.rssi;
            // Smooth the signal with the previously stored reading for this address
            double d = previous != null ? (previous.smoothedRssi * 0.75d) + (0.25d * i) : i;
            Integer num = reading.bleType;
            // Each optional field keeps its last known value when the new advertisement leaves it
            // out, so fields carried only in some packets do not flicker to null.
            if (num == null) {
                num = previous != null ? previous.bleType : null;
            }
            Integer num2 = reading.protocolVersion;
            if (num2 == null) {
                num2 = previous != null ? previous.protocolVersion : null;
            }
            Integer num3 = reading.serverId;
            if (num3 == null) {
                num3 = previous != null ? previous.serverId : null;
            }
            String str = reading.vehicleNameZh;
            if (str == null) {
                str = previous != null ? previous.vehicleNameZh : null;
            }
            String str2 = reading.assetKey;
            String str3 = str2 == null ? previous != null ? previous.assetKey : null : str2;
            String str4 = reading.sn;
            // The raw rssi is stored next to the smoothed value. put keeps the first insertion
            // position for a known address.
            map.put(address, new CarSignal(str4, address, reading.rssi, num, num2, num3, str, str3, d));
            scanViewModel.publishDevices();
        }
        return Unit.INSTANCE;
    }
}
