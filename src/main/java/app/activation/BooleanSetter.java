/*
 * Wraps a Compose MutableState in a no-argument Kotlin function object whose invoke writes a fixed
 * value into that state and returns Unit. The value written depends only on the branch number
 * given at construction, so each instance acts as one fixed setter.
 */
package app.activation;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanSetter implements Function0 {
    public final int branch;
    /**
     * The state belongs to whoever built the callback; each invoke replaces its current value, and
     * readers of that state see the change.
     */
    public final MutableState state;

    public BooleanSetter(MutableState state, int branch) {
        this.branch = branch;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Branches 0, 1, 6 and 8, and any number outside 0 to 9, write FALSE; branches 2, 4, 5, 7
        // and 9 write TRUE. For example, new BooleanSetter(s, 7).invoke() leaves s holding TRUE.
        switch (this.branch) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                // Branch 3 writes null rather than a Boolean, so the state must accept a nullable
                // value.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
