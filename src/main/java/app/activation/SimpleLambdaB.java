package app.activation;

import app.core.Unit;
import app.function.Function2;
import app.runtime.Composer;
import app.runtime.Updater;

/**
 * Restart lambda for keepScreenOn, which takes no arguments besides the changed flags and the
 * composer.
 */
public final class SimpleLambdaB implements Function2 {
    public final int $$changed;

    public SimpleLambdaB(int i) {
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags argument comes before the composer here, unlike the other screens.
        JourneyScreensKt.keepScreenOn(Updater.updateChangedFlags($$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
