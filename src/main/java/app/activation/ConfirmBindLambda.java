/*
 * Renders one of two Material3 text buttons during composition, and variant picks which: 0 draws
 * the confirm button and any other value draws the cancel button. Each branch remembers a function
 * reference bound to the held view model's confirmBind or cancelBind, builds it again only when
 * the view model changes, and hands it to TextButton as the click action along with a fixed
 * content slot from BindingComposables.
 */
package app.activation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import app.session.FunctionReferenceAdapter;

public final class ConfirmBindLambda implements Function2 {
    public final int variant;
    public final FlashViewModel viewModel;

    public ConfirmBindLambda(FlashViewModel viewModel, int i) {
        this.variant = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // When the low two bits of the changed mask equal 2 and the composer reports that
                // it may skip, the whole group is skipped and the button already emitted stays as
                // it is.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The constant is this group's key, and it differs between the two branches.
                    composer.startReplaceGroup(-1504961885);
                    FlashViewModel mViewModel = this.viewModel;
                    boolean changed = composer.changed(mViewModel);
                    Object adapter = composer.rememberedValue();
                    // the bound reference is remembered until the view model changes
                    if (changed || adapter == Composer.Companion.getEmpty()) {
                        // Binds a reference to this view model's confirmBind method, named
                        // together with its JVM signature; it is stored so later recompositions
                        // reuse the same instance.
                        adapter = new FunctionReferenceAdapter(0, mViewModel, FlashViewModel.class, "confirmBind", "confirmBind()V", 0, 1);
                        composer.updateRememberedValue(adapter);
                    }
                    FunctionReference reference = (FunctionReference) adapter;
                    // Closes the group opened above; start and end must pair up, or the composer's
                    // group structure no longer matches.
                    composer.endReplaceGroup();
                    ButtonKt.TextButton((Function0) reference, null, false, null, null, null, null, null, null, (Function3) BindingComposables.confirmBindButtonSlot, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-1504959198);
                    FlashViewModel mViewModel = this.viewModel;
                    boolean changed = composer.changed(mViewModel);
                    Object adapter2 = composer.rememberedValue();
                    // getEmpty marks a slot that has never been written, which is the case on
                    // first composition.
                    if (changed || adapter2 == Composer.Companion.getEmpty()) {
                        adapter2 = new FunctionReferenceAdapter(0, mViewModel, FlashViewModel.class, "cancelBind", "cancelBind()V", 0, 2);
                        composer.updateRememberedValue(adapter2);
                    }
                    FunctionReference reference = (FunctionReference) adapter2;
                    composer.endReplaceGroup();
                    ButtonKt.TextButton((Function0) reference, null, false, null, null, null, null, null, null, (Function3) BindingComposables.cancelButtonSlot, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
