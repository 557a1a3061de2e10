package app.session;

import androidx.compose.ui.focus.FocusManager;
import app.activation.FirmwareChoice;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click callbacks of the journey screens; kind picks the body. Kind 1: clear the focus (closes the
 * keyboard) and submit the code. Kind 2: select a firmware choice.
 */
public final class TaskAction implements Function0 {
    /**
     * The types depend on kind. Kind 1 needs a FocusManager and a Function0; any other kind needs
     * a Function1 and a FirmwareChoice.
     */
    public final Object first;
    public final int kind;
    public final Object second;

    public TaskAction(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // The focus is cleared without forcing it, and before submitting.
            case 1:
                ((FocusManager) first).clearFocus(false);
                ((Function0) second).invoke();
                return Unit.INSTANCE;
            // Every kind other than 1 lands here.
            default:
                ((Function1) first).invoke((FirmwareChoice) second);
                return Unit.INSTANCE;
        }
    }
}
