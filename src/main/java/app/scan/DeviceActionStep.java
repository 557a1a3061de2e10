package app.scan;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Calls SignalBars again with the stored level, always with bit 1 set in the flags passed
 * on.
 */
public final class DeviceActionStep implements Function2 {
   public final int level;
   public final int flags;

   public DeviceActionStep(int level, int flags) {
      this.level = level;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object first, Object second) {
      Composer composer = (Composer)first;
      ((Integer)second).intValue();
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      BleScanScreenKt.SignalBars(this.level, composer, changed);
      return Unit.INSTANCE;
   }
}
