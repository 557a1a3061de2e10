package app.scan;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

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
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      BleScanScreenKt.ScanningIndicator(this.deviceKind, composer, changed);
      return Unit.INSTANCE;
   }
}
