/*
 * Restarts one of three composables that each take a single composable lambda, and variant picks
 * which: 0 is pageContainer, 1 is ContentWrapper.wrap, and any other value is FileTextKt.show.
 * Each call gets the held lambda and the stored changed mask with the force bit set.
 */
package app.activation;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import app.filetext.FileTextKt;
import kotlin.jvm.functions.Function2;
import app.layout.ContentWrapper;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentRestartLambda implements Function2 {
    public final int variant;
    public final ComposableLambda content;
    public final int $$changed;

    /**
     * The argument order differs from the field order: the second argument is the changed mask and
     * the third is the variant.
     */
    public ContentRestartLambda(ComposableLambda content, int i, int i2) {
        this.variant = i2;
        this.content = content;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (variant) {
            case 0: {
                // Every branch adjusts the mask the same way, so only the target composable
                // differs.
                int n = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                JourneyScreensKt.pageContainer(content, composer, n);
                return Unit.INSTANCE;
            }
            case 1: {
                int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                ContentWrapper.wrap(content, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                int i2 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                FileTextKt.show(content, composer, i2);
                return Unit.INSTANCE;
            }
        }
    }
}
