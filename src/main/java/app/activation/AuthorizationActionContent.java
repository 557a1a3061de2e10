package app.activation;

import kotlin.jvm.functions.Function0;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * Draws the action button for an authorization action with a label built from the title.
 */
public final class AuthorizationActionContent implements Function2 {

	public final AuthorizationAction action;
	public final Function0 onFlash;
	public final String title;
	public final Function0 onClear;

	public AuthorizationActionContent(AuthorizationAction action, Function0 onFlash, Function0 onClear, String title) {
		this.action = action;
		this.onFlash = onFlash;
		this.onClear = onClear;
		this.title = title;
	}

   @Override
public final Object invoke(Object from, Object changed) {
      Composer composer = (Composer)from;
      // Skip recomposition when the low two bits equal 2 and the composer is skipping.
      if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
    	  Function0 onClick;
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
         ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-249781065, true, label, composer, 54);
         ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3) content, composer, 805306368, 510);
      }

      return Unit.INSTANCE;
   }
}
