package app.scan;

import app.base.Unit;
import app.function.Supplier;
import app.runtime.MutableState2;

public final class LocationStateAction implements Supplier {
   public final ScanViewModel stateHolder;
   public final Supplier action;
   public final MutableState2 isLocked;
   public final MutableState2 retryCount;

   public LocationStateAction(ScanViewModel stateHolder, Supplier action, MutableState2 isLocked, MutableState2 retryCount) {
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
   public Object get() {
      boolean locked = (Boolean)this.isLocked.getValue();
      ScanViewModel stateHolder = this.stateHolder;
      if(!locked && ((Number)this.retryCount.getValue()).intValue() <= 0) {
         this.action.get();
         stateHolder.startScanning();
      } else {
         stateHolder.stopScanning();
      }

      return Unit.INSTANCE;
   }
}
