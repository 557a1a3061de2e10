package app.activation;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keyboard action for the auth code field: submits only when enabled and not busy, otherwise it
 * runs the cancel callback instead of doing nothing.
 */
public final class KeyboardSubmitAction implements Function1 {
    public final boolean enabled;
    public final boolean busy;
    public final Function0 onSubmit;
    public final FocusManager onCancel;

    public KeyboardSubmitAction(boolean z, boolean z2, Function0 function0, FocusManager validateCallback) {
        enabled = z;
        busy = z2;
        onSubmit = function0;
        onCancel = validateCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((KeyboardActionScope) obj, "$this$KeyboardActions");
        if (this.enabled && !this.busy) {
            this.onSubmit.invoke();
        } else {
            // clearFocus() with its default force = false
            this.onCancel.clearFocus(false);
        }
        return Unit.INSTANCE;
    }
}
