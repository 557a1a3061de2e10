/*
 * Captures every argument of BleScanScreenKt.DeviceList, namely the device list, scanning state,
 * message, scan and cooldown seconds and three callbacks. When Compose invokes it with a Composer,
 * it calls DeviceList again with those values. Bit 1 is added to the stored flags before they go
 * through updateChangedFlags.
 */
package app.scan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;

public final class DeviceScanAction implements Function2 {
   public final List devices;
   public final boolean scanning;
   public final String message;
   public final int scanSecondsLeft;
   public final int cooldownSeconds;
   public final Function0 onToggleScan;
   public final Function1 onDeviceSelected;
   public final Function1 onListInteractionChanged;
   public final int flags;

   public DeviceScanAction(List devices, boolean scanning, String message, int scanSecondsLeft, int cooldownSeconds, Function0 onToggleScan, Function1 onDeviceSelected, Function1 onListInteractionChanged, int flags) {
      this.devices = devices;
      this.scanning = scanning;
      this.message = message;
      this.scanSecondsLeft = scanSecondsLeft;
      this.cooldownSeconds = cooldownSeconds;
      this.onToggleScan = onToggleScan;
      this.onDeviceSelected = onDeviceSelected;
      this.onListInteractionChanged = onListInteractionChanged;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object first, Object second) {
      Composer composer = (Composer)first;
      ((Integer)second).getClass();
      // For example, stored flags of 0 reach updateChangedFlags as 1.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      Function1 onDeviceSelected = this.onDeviceSelected;
      Function1 onListInteractionChanged = this.onListInteractionChanged;
      // The captured values go in declaration order, with the composer and the changed bits last.
      BleScanScreenKt.DeviceList(this.devices, this.scanning, this.message, this.scanSecondsLeft, this.cooldownSeconds, this.onToggleScan, onDeviceSelected, onListInteractionChanged, composer, changed);
      return Unit.INSTANCE;
   }
}
