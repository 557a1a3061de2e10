package app.scan;

import F.L0_2;

import app.theme.ThemeTokens;

import java.util.List;

public final class DeviceListItem extends C2.l_2 implements Function4 {
    public final List devices;
    public final Function1 onClick;

    public DeviceListItem(List list, Function1 function1) {
        super(4);
        this.devices = list;
        this.onClick = function1;
    }

    @Override
    public final Object e(Object obj, Comparable comparable, Object obj2, Object obj3) {
        s.c_2 item = (s.c_2) obj;
        int iIntValue = ((Number) comparable).intValue();
        Composer composer = (Composer) obj2;
        int iIntValue2 = ((Number) obj3).intValue();
        // When the caller gave no change info for the item or index, it is derived here from the
        // composer's comparison of each argument.
        if ((iIntValue2 & 6) == 0) {
            iIntValue2 |= composer.f(item) ? 4 : 2;
        }
        if ((iIntValue2 & 48) == 0) {
            iIntValue2 |= composer.d(iIntValue) ? 32 : 16;
        }
        // Skipped only when both arguments are unchanged and the composer allows skipping.
        if ((iIntValue2 & 147) != 146 || !composer.C()) {
            final CarSignal enrollSuspendBlock = (CarSignal) this.devices.get(iIntValue);
            composer.V(-1665490200);
            composer.V(1470297744);
            final Function1 function1 = this.onClick;
            // The click lambda is remembered and rebuilt only when the handler or the device
            // changes, so rows keep a stable lambda across recompositions.
            boolean zF = composer.f(function1) | composer.f(enrollSuspendBlock);
            Object objL = composer.L();
            if (zF || objL == Composer.Companion.getEmpty()) {
                objL = new ConnectTask(function1, enrollSuspendBlock);
                composer.f0(objL);
            }
            Function0 onItemClick = (Function0) objL;
            composer.q(false);
            BleScanScreenKt.ScanContainer(enrollSuspendBlock, onItemClick, composer, 0);
            // A divider follows every row, including the last one.
            L0_2.c(null, 0.0f, ThemeTokens.dividerColor, composer, 384, 3);
            composer.q(false);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
