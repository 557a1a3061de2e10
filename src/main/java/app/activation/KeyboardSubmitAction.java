package app.activation;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keyboard action for the auth code field: submits only when the code is valid and not busy,
 * otherwise it clears the focus instead of doing nothing.
 */
public final class KeyboardSubmitAction implements Function1 {
    public final boolean codeValid;
    public final boolean busy;
    public final Function0 onSubmit;
    public final FocusManager focusManager;

    public KeyboardSubmitAction(boolean codeValid, boolean busy, Function0 onSubmit, FocusManager focusManager) {
        this.codeValid = codeValid;
        this.busy = busy;
        this.onSubmit = onSubmit;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((KeyboardActionScope) obj, "$this$KeyboardActions");
        if (this.codeValid && !this.busy) {
            this.onSubmit.invoke();
        } else {
            // clearFocus() with its default force = false
            this.focusManager.clearFocus(false);
        }
        return Unit.INSTANCE;
    }
}
