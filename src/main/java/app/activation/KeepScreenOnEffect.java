/*
 * Effect result that, when the effect leaves composition, sets the view's keep-screen-on flag to
 * the keepOn value captured at creation.
 */
package app.activation;

import android.view.View;
import androidx.compose.runtime.DisposableEffectResult;

public final class KeepScreenOnEffect implements DisposableEffectResult {

	public final View view;
	public final boolean keepOn;

	public KeepScreenOnEffect(View view, boolean keepOn) {
		this.view = view;
		this.keepOn = keepOn;
	}

   @Override
public final void dispose() {
      view.setKeepScreenOn(keepOn);
   }
}
