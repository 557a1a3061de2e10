/*
 * A Function2 that Compose calls with a Composer and an Integer to run a scan screen composable
 * again with the captured view model and callbacks. Kinds 0 and any value above 2 call
 * ScanContent, while kinds 1 and 2 call BleScanScreen. Each call passes the stored changedFlags
 * with bit 1 set through updateChangedFlags. The integer argument itself is never used. Both
 * constructors fill the same fields and differ only in parameter order.
 */
package app.scan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DeviceRetryAction implements Function2 {
   public final int kind;
   public final Function1 onDeviceSelected;
   public final Function0 onToggleScan;
   public final ScanViewModel scanViewModel;
   /**
    * The changed bits carried from the original composable call; each branch adds bit 1 before
    * passing them on, for example 6 becomes 7.
    */
   public final int changedFlags;

   public DeviceRetryAction(Function1 onDeviceSelected, Function0 onToggleScan, ScanViewModel scanViewModel, int changedFlags, int kind) {
      this.kind = kind;
      this.onDeviceSelected = onDeviceSelected;
      this.onToggleScan = onToggleScan;
      this.scanViewModel = scanViewModel;
      this.changedFlags = changedFlags;
   }

   /**
    * Same fields as the first constructor, with the view model taken first.
    */
   public DeviceRetryAction(ScanViewModel scanViewModel, Function1 onDeviceSelected, Function0 onToggleScan, int changedFlags, int kind) {
      this.kind = kind;
      this.scanViewModel = scanViewModel;
      this.onDeviceSelected = onDeviceSelected;
      this.onToggleScan = onToggleScan;
      this.changedFlags = changedFlags;
   }

   @Override
   public Object invoke(Object first, Object second) {
      int kind = this.kind;
      Composer composer = (Composer)first;
      Integer changedArgument = (Integer)second;
      // All branches pass their arguments in the same order: changed flags, toggle callback,
      // selection callback, view model, composer.
      switch(kind) {
         case 0: {
            // Unboxing throws NullPointerException if Compose passes a null Integer.
            changedArgument.intValue();
            // The stored changed flags go on with bit 1 set.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            ScanViewModel scanViewModel = this.scanViewModel;
            Function1 onDeviceSelected = this.onDeviceSelected;
            BleScanScreenKt.ScanContent(changed, this.onToggleScan, onDeviceSelected, scanViewModel, composer);
            return Unit.INSTANCE;
         }
         case 1: {
            // getClass() serves only as a null check on the integer argument.
            changedArgument.getClass();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            ScanViewModel scanViewModel = this.scanViewModel;
            Function1 onDeviceSelected = this.onDeviceSelected;
            BleScanScreenKt.BleScanScreen(changed, this.onToggleScan, onDeviceSelected, scanViewModel, composer);
            return Unit.INSTANCE;
         }
         // Makes the same BleScanScreen call as kind 1; only the order in which the fields are
         // read differs.
         case 2: {
            changedArgument.getClass();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            Function0 onToggleScan = this.onToggleScan;
            ScanViewModel scanViewModel = this.scanViewModel;
            BleScanScreenKt.BleScanScreen(changed, onToggleScan, this.onDeviceSelected, scanViewModel, composer);
            return Unit.INSTANCE;
         }
         default: {
            changedArgument.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            ScanViewModel scanViewModel = this.scanViewModel;
            Function1 onDeviceSelected = this.onDeviceSelected;
            BleScanScreenKt.ScanContent(changed, this.onToggleScan, onDeviceSelected, scanViewModel, composer);
            return Unit.INSTANCE;
         }
      }
   }
}
