/*
 * Sets the accessibility content description of the firmware list refresh control. It uses one of
 * two fixed phrases, one for an active refresh and one for the idle state, so screen readers
 * announce which state the control is in.
 */
package app.activation;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RefreshSemantics implements Function1 {

	public final boolean refreshing;

	public RefreshSemantics(boolean refreshing) {
		this.refreshing = refreshing;
	}

   @Override
public final Object invoke(Object receiver) {
      SemanticsPropertyReceiver scope = (SemanticsPropertyReceiver)receiver;
      String description;
      if (refreshing) {
         description = "正在刷新固件列表";
      } else {
         description = "刷新固件列表";
      }

      // The receiver is checked for null only after the phrase is chosen, but before anything is
      // set on it.
      Intrinsics.checkNotNullParameter(scope, "$this$semantics");
      SemanticsPropertiesKt.setContentDescription(scope, description);
      return Unit.INSTANCE;
   }
}
