package app.scan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;

/**
 * Recomposition callback that calls DeviceList again with all the captured arguments.
 */
public final class DeviceScanAction implements Function2 {
   public final List entries;
   public final boolean isEnabled;
   public final String label;
   public final int timeout;
   public final int maxRetries;
   public final Function0 onSuccess;
   public final Function1 onStart;
   public final Function1 onStop;
   public final int flags;

   public DeviceScanAction(List entries, boolean isEnabled, String label, int timeout, int maxRetries, Function0 onSuccess, Function1 onStart, Function1 onStop, int flags) {
      this.entries = entries;
      this.isEnabled = isEnabled;
      this.label = label;
      this.timeout = timeout;
      this.maxRetries = maxRetries;
      this.onSuccess = onSuccess;
      this.onStart = onStart;
      this.onStop = onStop;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object first, Object second) {
      Composer composer = (Composer)first;
      ((Integer)second).getClass();
      // The incoming Integer is ignored. Only the stored flags, with bit 1 set, are passed on.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      Function1 onStart = this.onStart;
      Function1 onStop = this.onStop;
      BleScanScreenKt.DeviceList(this.entries, this.isEnabled, this.label, this.timeout, this.maxRetries, this.onSuccess, onStart, onStop, composer, changed);
      return Unit.INSTANCE;
   }
}
