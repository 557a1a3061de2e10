package app.scan;

import java.util.LinkedHashMap;

public final class SaveDeviceCoroutine extends u2.i_2 implements B2.e_2 {
    public Object device;
    public final ScanViewModel viewModel;

    public SaveDeviceCoroutine(ScanViewModel scanViewModel, s2.d_2 continuation) {
        super(2, continuation);
        this.viewModel = scanViewModel;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        SaveDeviceCoroutine saveDeviceCoroutine = (SaveDeviceCoroutine) i((EnrollSuspendBlock) obj, (s2.d_2) obj2);
        o2.y_2 unit = o2.y_2.a;
        saveDeviceCoroutine.l(unit);
        return unit;
    }

    @Override
    public final s2.d_2 i(Object obj, s2.d_2 continuation) {
        SaveDeviceCoroutine saveDeviceCoroutine = new SaveDeviceCoroutine(this.viewModel, continuation);
        saveDeviceCoroutine.device = obj;
        return saveDeviceCoroutine;
    }

    @Override
    public final Object l(Object obj) {
        o2.a_2.e(obj);
        EnrollSuspendBlock enrollSuspendBlock = (EnrollSuspendBlock) this.device;
        ScanViewModel scanViewModel = this.viewModel;
        // Only readings with a non-blank sn are stored; the others are dropped without publishing.
        if (!K2.j_2.n0(enrollSuspendBlock.sn)) {
            LinkedHashMap map = scanViewModel.deviceMap;
            String address = enrollSuspendBlock.address;
            EnrollSuspendBlock enrollSuspendBlock2 = (EnrollSuspendBlock) map.get(address);
            int i = enrollSuspendBlock.rssi;
            // Smooth the signal with the previously stored reading for this address
            double d = enrollSuspendBlock2 != null ? (enrollSuspendBlock2.smoothedRssi * 0.75d) + (0.25d * i) : i;
            Integer num = enrollSuspendBlock.firstNumber;
            // Each optional field keeps its last known value when the new advertisement leaves it
            // out, so fields carried only in some packets do not flicker to null.
            if (num == null) {
                num = enrollSuspendBlock2 != null ? enrollSuspendBlock2.firstNumber : null;
            }
            Integer num2 = enrollSuspendBlock.secondNumber;
            if (num2 == null) {
                num2 = enrollSuspendBlock2 != null ? enrollSuspendBlock2.secondNumber : null;
            }
            Integer num3 = enrollSuspendBlock.thirdNumber;
            if (num3 == null) {
                num3 = enrollSuspendBlock2 != null ? enrollSuspendBlock2.thirdNumber : null;
            }
            String str = enrollSuspendBlock.firstText;
            if (str == null) {
                str = enrollSuspendBlock2 != null ? enrollSuspendBlock2.firstText : null;
            }
            String str2 = enrollSuspendBlock.secondText;
            String str3 = str2 == null ? enrollSuspendBlock2 != null ? enrollSuspendBlock2.secondText : null : str2;
            String str4 = enrollSuspendBlock.sn;
            // The raw rssi is stored next to the smoothed value. put keeps the first insertion
            // position for a known address.
            map.put(address, new EnrollSuspendBlock(str4, address, enrollSuspendBlock.rssi, num, num2, num3, str, str3, d));
            scanViewModel.publishDevices();
        }
        return o2.y_2.a;
    }
}
