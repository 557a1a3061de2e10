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
        CarSignal enrollSuspendBlock = (CarSignal) this.device;
        ScanViewModel scanViewModel = this.viewModel;
        // Only readings with a non-blank sn are stored; the others are dropped without publishing.
        if (!StringsKt.isBlank(enrollSuspendBlock.sn)) {
            LinkedHashMap map = scanViewModel.deviceMap;
            String address = enrollSuspendBlock.address;
            CarSignal enrollSuspendBlock2 = (CarSignal) map.get(address);
            int i = enrollSuspendBlock.rssi;
            // Smooth the signal with the previously stored reading for this address
            double d = enrollSuspendBlock2 != null ? (enrollSuspendBlock2.smoothedRssi * 0.75d) + (0.25d * i) : i;
            Integer num = enrollSuspendBlock.bleType;
            // Each optional field keeps its last known value when the new advertisement leaves it
            // out, so fields carried only in some packets do not flicker to null.
            if (num == null) {
                num = enrollSuspendBlock2 != null ? enrollSuspendBlock2.bleType : null;
            }
            Integer num2 = enrollSuspendBlock.protocolVersion;
            if (num2 == null) {
                num2 = enrollSuspendBlock2 != null ? enrollSuspendBlock2.protocolVersion : null;
            }
            Integer num3 = enrollSuspendBlock.serverId;
            if (num3 == null) {
                num3 = enrollSuspendBlock2 != null ? enrollSuspendBlock2.serverId : null;
            }
            String str = enrollSuspendBlock.vehicleNameZh;
            if (str == null) {
                str = enrollSuspendBlock2 != null ? enrollSuspendBlock2.vehicleNameZh : null;
            }
            String str2 = enrollSuspendBlock.assetKey;
            String str3 = str2 == null ? enrollSuspendBlock2 != null ? enrollSuspendBlock2.assetKey : null : str2;
            String str4 = enrollSuspendBlock.sn;
            // The raw rssi is stored next to the smoothed value. put keeps the first insertion
            // position for a known address.
            map.put(address, new CarSignal(str4, address, enrollSuspendBlock.rssi, num, num2, num3, str, str3, d));
            scanViewModel.publishDevices();
        }
        return Unit.INSTANCE;
    }
}
