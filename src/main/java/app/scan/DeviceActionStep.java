package app.scan;

import app.base.Unit;
import app.function.Function2;
import app.runtime.Composer;
import app.runtime.Updater;

/**
 * Calls ScanningIndicator again with the stored kind, always with bit 1 set in the flags passed
 * on.
 */
public final class DeviceActionStep implements Function2 {
   public final int deviceKind;
   public final int flags;

   public DeviceActionStep(int deviceKind, int flags) {
      this.deviceKind = deviceKind;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object first, Object second) {
      Composer composer = (Composer)first;
      ((Integer)second).intValue();
      int changed = Updater.updateChangedFlags(this.flags | 1);
      BleScanScreenKt.ScanningIndicator(this.deviceKind, composer, changed);
      return Unit.INSTANCE;
   }
}
