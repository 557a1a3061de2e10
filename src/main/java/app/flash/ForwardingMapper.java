/*
 * Adapts a one-argument callback before handing it to a delegate, with mode choosing the
 * conversion. Mode 0 wraps a Float fraction in Progress. Any other mode passes on only the text of
 * a TextFieldValue. Both return Unit.
 */
package app.flash;

import app.activation.Progress;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ForwardingMapper implements Function1 {
    public final Function1 delegate;
    public final int mode;

    public ForwardingMapper(int mode, Function1 delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // ProgressCalculator sends its fraction here as a boxed Float. Any other argument
                // type in mode 0 throws ClassCastException.
                float value = ((Float) obj).floatValue();
                this.delegate.invoke(new Progress(value));
                return Unit.INSTANCE;
            default:
                TextFieldValue newTextFieldValue = (TextFieldValue) obj;
                Intrinsics.checkNotNullParameter(newTextFieldValue, "it");
                String newText = newTextFieldValue.getText();
                this.delegate.invoke(newText);
                return Unit.INSTANCE;
        }
    }
}
