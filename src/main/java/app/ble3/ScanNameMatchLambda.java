/*
 * Predicate over BLE scan results that reports whether a result's name equals targetName. The name
 * advertised in the scan record is tried first. The BluetoothDevice's own name is used only when
 * that advertised name is missing.
 */
package app.ble3;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ScanNameMatchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String targetName;
    public Object result;

    public ScanNameMatchLambda(String str, Continuation continuation) {
        super(2, continuation);
        this.targetName = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ScanResult scanResult = (ScanResult) this.result;
        // prefer the advertised name, fall back to the device's cached name
        String deviceName = scanResult.getScanRecord() != null ? scanResult.getScanRecord().getDeviceName() : null;
        // Also reached when a scan record exists but advertises no name.
        if (deviceName == null) {
            BluetoothDevice device = scanResult.getDevice();
            deviceName = device != null ? device.getName() : null;
        }
        // areEqual is null-safe, so a result with no name matches only a null targetName. An
        // advertised "Sensor-1" matches target "Sensor-1" whatever the device's own name is.
        return Boolean.valueOf(Intrinsics.areEqual(deviceName, this.targetName));
    }

    @Override
    public final Object invoke(Object scanResult, Object continuation) {
        return ((ScanNameMatchLambda) create((ScanResult) scanResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new instance copies targetName, so every scan result is compared against the same
        // name.
        ScanNameMatchLambda scanNameMatchLambda = new ScanNameMatchLambda(this.targetName, continuation);
        scanNameMatchLambda.result = obj;
        return scanNameMatchLambda;
    }
}
