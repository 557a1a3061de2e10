package app.activation;

import core.Unit;
import focus.ValidateCallback;
import functions.Function0;
import app.function.Function1;
import internal.Intrinsics;
import app.flow2.KeyboardActionScope;

/**
 * Keyboard action for the auth code field: submits only when enabled and not busy, otherwise it
 * runs the cancel callback instead of doing nothing.
 */
public final class KeyboardSubmitAction implements Function1 {
    public final boolean enabled;
    public final boolean busy;
    public final Function0 onSubmit;
    public final ValidateCallback onCancel;

    public KeyboardSubmitAction(boolean z, boolean z2, Function0 function0, ValidateCallback validateCallback) {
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
            ValidateCallback.run(this.onCancel);
        }
        return Unit.INSTANCE;
    }
}
