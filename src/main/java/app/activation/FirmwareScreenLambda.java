/*
 * Supplies the content lambda for three dialog buttons. Mode 0 uses the close slot, mode 1 the
 * dismiss slot, and any other value the understood slot. Each is drawn inside a TextButton that
 * calls the same onClick. Each branch first checks the changed mask and skips when nothing
 * changed.
 */
package app.activation;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.material3.ButtonKt;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

// Draws an action button around the shared click action; mode picks which of three fixed contents is shown.
public final class FirmwareScreenLambda implements Function2 {

	public final Function0 onClick;
	public final int mode;
	public FirmwareScreenLambda(Function0 onClick, int mode) {
		this.mode = mode; this.onClick = onClick;
	}
   @Override
public final Object invoke(Object from, Object changed) {
      // Any mode other than 0 or 1, negative values included, falls through to the understood
      // button.
      switch (mode) {
          case 0:
       Composer composer = (Composer)from;
       // (changed & 3) == 2 means no input changed; if the composer allows skipping, the previous
       // output is kept.
       if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
       } else {
          Function3 closeSlot = BindingComposables.closeButtonSlot;
          // The two trailing ints are the Compose changed and default bitmasks; the default mask
          // keeps the parameters passed as null or false at their defaults.
          ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, closeSlot, composer, 805306368, 510);
       }

       return Unit.INSTANCE;
       case 1:
           Composer dismissComposer = (Composer)from;
           if ((((Number)changed).intValue() & 3) == 2 && dismissComposer.getSkipping()) {
              dismissComposer.skipToGroupEnd();
           } else {
              Function3 dismissSlot = BindingComposables.dismissButtonSlot;
              // Same call as the close branch; only the content slot differs.
              ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, dismissSlot, dismissComposer, 805306368, 510);
           }

           return Unit.INSTANCE;
       default:
        Composer understoodComposer = (Composer)from;
        if ((((Number)changed).intValue() & 3) == 2 && understoodComposer.getSkipping()) {
           understoodComposer.skipToGroupEnd();
        } else {
           Function3 understoodSlot = BindingComposables.understoodButtonSlot;
           ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, understoodSlot, understoodComposer, 805306368, 510);
        }

        return Unit.INSTANCE;
      }
   }
}
