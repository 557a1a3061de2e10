/*
 * Builds the button for one authorization action. Each call either skips, when Compose reports
 * unchanged inputs, or picks the click handler from the action. It then draws a material
 * TextButton whose content is an ActionLabel lambda, which carries the confirm label and the
 * action and is remembered under a fixed key.
 */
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
 * Draws the action button for an authorization action with a label built from confirmLabel.
 */
public final class AuthorizationActionContent implements Function2 {

	public final AuthorizationAction action;
	public final Function0 onCancel;
	public final String confirmLabel;
	public final Function0 onConfirm;

	public AuthorizationActionContent(AuthorizationAction action, Function0 onCancel, Function0 onConfirm, String confirmLabel) {
		this.action = action;
		this.onCancel = onCancel;
		this.onConfirm = onConfirm;
		this.confirmLabel = confirmLabel;
	}

   @Override
public final Object invoke(Object from, Object changed) {
      Composer composer = (Composer)from;
      // The low two bits of the changed mask equal 2 when no input changed; if the composer also
      // allows skipping, the previous output of the group is reused.
      if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
    	  Function0 onClick;
         // Only FlashLocked uses the cancel callback; every other action, including
         // CancelConnection and RestartAuthorization, uses the confirm callback.
         if (action == AuthorizationAction.FlashLocked) {
            onClick = onCancel;
         } else {
            onClick = onConfirm;
         }

         ActionLabel label =  new ActionLabel(confirmLabel, 1, action);
         // Remembering keeps one content lambda across recompositions, so the button content is
         // not rebuilt each time; the key must stay stable between calls.
         ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-249781065, true, label, composer, 54);
         ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3) content, composer, 805306368, 510);
      }

      return Unit.INSTANCE;
   }
}
