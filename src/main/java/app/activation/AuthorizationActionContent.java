package app.activation;

import app.function.Supplier;
import app.ui.components.ActionButton;
import app.ui.lambda.ComposableLambda;
import app.ui.lambda.ComposableLambdaKt;
import app.compose.runtime.Composer;
import app.function.Function2;
import kotlin.Unit;

/**
 * Draws the action button for an authorization action with a label built from the title.
 */
public final class AuthorizationActionContent implements Function2 {

	public final AuthorizationAction action;
	public final Supplier onFlash;
	public final String title;
	public final Supplier onClear;

	public AuthorizationActionContent(AuthorizationAction action, Supplier onFlash, Supplier onClear, String title) {
		this.action = action;
		this.onFlash = onFlash;
		this.onClear = onClear;
		this.title = title;
	}

   @Override
public final Object invoke(Object from, Object changed) {
      Composer composer = (Composer)from;
      // Skip recomposition when the low two bits equal 2 and the composer is skipping.
      if ((((Number)changed).intValue() & 3) == 2 && composer.isSkipping()) {
         composer.skipCurrentGroup();
      } else {
    	  Supplier onClick;
         // Only FlashLocked uses the flash callback; every other action, including
         // CancelConnection and RestartAuthorization, uses the clear callback.
         if (action == AuthorizationAction.FlashLocked) {
            onClick = onFlash;
         } else {
            onClick = onClear;
         }

         ActionLabel label =  new ActionLabel(title, 1, action);
         // The label lambda is keyed with a fixed id so it keeps its identity across
         // recompositions.
         ComposableLambda content = ComposableLambdaKt.composableLambda(-249781065,  label, composer);
         ActionButton.show(onClick, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
      }

      return Unit.INSTANCE;
   }
}
