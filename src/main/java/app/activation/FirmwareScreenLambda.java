package app.activation;

import app.compose.runtime.Composer;
import app.function.Function2;
import app.function.Supplier;
import app.ui.components.ActionButton;
import app.ui.lambda.ComposableLambda;
import kotlin.Unit;

// Draws an action button around the shared click action; mode picks which of three fixed contents is shown.
public final class FirmwareScreenLambda implements Function2 {

	/**
	 * Click action passed to the button in every mode.
	 */
	public final Supplier body;
	/**
	 * Values other than 0 and 1 fall through to the third content.
	 */
	public final int mode;
	public FirmwareScreenLambda(Supplier body, int mode) {
		this.mode = mode; this.body = body;
	}
   @Override
public final Object invoke(Object from, Object changed) {
      switch (mode) {
          case 0:
       Composer composer = (Composer)from;
       // Skip only when the low two bits of the change flags equal 2 and the composer allows it,
       // so the button is not redrawn needlessly.
       if ((((Number)changed).intValue() & 3) == 2 && composer.isSkipping()) {
          composer.skipCurrentGroup();
       } else {
          // Mode 0 shows the close content.
          ComposableLambda closeSlot = BindingComposables.closeButtonSlot;
          ActionButton.show(this.body, null, false, null, null, null, null, null, null, closeSlot, composer, 805306368, 510);
       }

       return Unit.INSTANCE;
       case 1:
           Composer dismissComposer = (Composer)from;
           if ((((Number)changed).intValue() & 3) == 2 && dismissComposer.isSkipping()) {
              dismissComposer.skipCurrentGroup();
           } else {
              // Mode 1 shows the dismiss content.
              ComposableLambda dismissSlot = BindingComposables.dismissButtonSlot;
              ActionButton.show(this.body, null, false, null, null, null, null, null, null, dismissSlot, dismissComposer, 805306368, 510);
           }

           return Unit.INSTANCE;
       default:
        Composer understoodComposer = (Composer)from;
        if ((((Number)changed).intValue() & 3) == 2 && understoodComposer.isSkipping()) {
           understoodComposer.skipCurrentGroup();
        } else {
           // Any other mode shows the understood content.
           ComposableLambda understoodSlot = BindingComposables.understoodButtonSlot;
           ActionButton.show(this.body, null, false, null, null, null, null, null, null, understoodSlot, understoodComposer, 805306368, 510);
        }

        return Unit.INSTANCE;
      }
   }
}
