package app.scan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;

/**
 * A raw Function0 so Compose's click parameter accepts it from Java.
 */
public final class ToggleScanAction implements Function0 {
   public final ScanViewModel scanViewModel;
   public final Function0 onToggleScan;
   public final State scanning;
   public final State cooldownSeconds;

   public ToggleScanAction(ScanViewModel scanViewModel, Function0 onToggleScan, State scanning, State cooldownSeconds) {
      this.scanViewModel = scanViewModel;
      this.onToggleScan = onToggleScan;
      this.scanning = scanning;
      this.cooldownSeconds = cooldownSeconds;
   }

   /**
    * Scanning starts only when not scanning and cooldownSeconds is zero or less, and onToggleScan
    * runs before it.
    * Otherwise scanning is stopped.
    */
   @Override
   public Object invoke() {
      // Both states are read once, at click time.
      boolean scanning = (Boolean)this.scanning.getValue();
      ScanViewModel scanViewModel = this.scanViewModel;
      // A click during a running cooldown countdown goes to the stop branch.
      if(!scanning && ((Number)this.cooldownSeconds.getValue()).intValue() <= 0) {
         this.onToggleScan.invoke();
         scanViewModel.startScanning();
      } else {
         scanViewModel.stopScanning();
      }

      return Unit.INSTANCE;
   }
}
