package app.activation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A callback that does nothing (dialogs that must not be dismissed, swallowed back presses).
 * variant is kept as the callers pass it (0).
 */
public final class NoOpAction implements Function0 {
    public final int variant;

    public NoOpAction(int variant) {
        this.variant = variant;
    }

    /**
     * Returns Unit on every call whatever variant holds, so calling it any number of times has no
     * effect.
     */
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
