/*
 * Restarts the firmwareSelectionSheet composable with the seven arguments captured from its last
 * call, so recomposing that scope rebuilds the sheet with the same loading flag, error text,
 * catalog, callbacks and enabled flag.
 */
package app.activation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FirmwareSheetRestartLambda implements Function2 {
    public final boolean loading;
    public final String error;
    public final FirmwareCatalog catalog;
    public final Function0 onReload;
    public final Function1 onSelect;
    public final boolean enabled;
    public final Function0 onCancel;
    /**
     * The changed mask of the original call; invoke adds the force bit before replaying it.
     */
    public final int $$changed;

    public FirmwareSheetRestartLambda(boolean loading, String error, FirmwareCatalog catalog, Function0 onReload, Function1 onSelect, boolean enabled, Function0 onCancel, int i) {
        this.loading = loading;
        this.error = error;
        this.catalog = catalog;
        this.onReload = onReload;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.onCancel = onCancel;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        // The arguments go back in the constructor's order, with the composer and the adjusted
        // mask appended last.
        JourneyScreensKt.firmwareSelectionSheet(loading, error, catalog, onReload, onSelect, enabled, onCancel, composer, i);
        return Unit.INSTANCE;
    }
}
