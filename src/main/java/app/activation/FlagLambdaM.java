package app.activation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for progressStep, carrying the step number, a track id and three flags.
 */
public final class FlagLambdaM implements Function2 {
    public final int step;
    public final String trackId;
    public final boolean is_wav;
    public final boolean androidErrorCode;
    public final boolean bytesTransferred;
    public final int $$changed;

    public FlagLambdaM(int i, String trackId, boolean is_wav, boolean androidErrorCode, boolean bytesTransferred, int i2) {
        this.step = i;
        this.trackId = trackId;
        this.is_wav = is_wav;
        this.androidErrorCode = androidErrorCode;
        this.bytesTransferred = bytesTransferred;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags are derived with bit 0 set, as in the sibling lambdas, before
        // composing again.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        JourneyScreensKt.progressStep(step, trackId, is_wav, androidErrorCode, bytesTransferred, composer, i);
        return Unit.INSTANCE;
    }
}
