package app.scan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;

public final class LocationStateAction implements Function0 {
   public final ScanViewModel stateHolder;
   public final Function0 action;
   public final State isLocked;
   public final State retryCount;

   public LocationStateAction(ScanViewModel stateHolder, Function0 action, State isLocked, State retryCount) {
      this.stateHolder = stateHolder;
      this.action = action;
      this.isLocked = isLocked;
      this.retryCount = retryCount;
   }

   /**
    * Scanning starts only when unlocked and retryCount is zero or less, and action runs before it.
    * Otherwise scanning is stopped.
    */
   @Override
   public Object invoke() {
      boolean locked = (Boolean)this.isLocked.getValue();
      ScanViewModel stateHolder = this.stateHolder;
      if(!locked && ((Number)this.retryCount.getValue()).intValue() <= 0) {
         this.action.invoke();
         stateHolder.startScanning();
      } else {
         stateHolder.stopScanning();
      }

      return Unit.INSTANCE;
   }
}
