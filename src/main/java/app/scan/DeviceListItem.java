/*
 * Renders one row of the device list for the index it is given. It looks up the CarSignal in the
 * captured list, remembers a click wrapper for that device, then emits ScanContainer followed by a
 * divider.
 */
package app.scan;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.ui2.ThemeTokens;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import material.ActionButton;

/**
 * Item content of the device LazyColumn: the row of device index and a divider after it.
 */
public final class DeviceListItem extends Lambda implements Function4 {
    public final List devices;
    public final Function1 onClick;

    public DeviceListItem(List list, Function1 function1) {
        super(4);
        this.devices = list;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object comparable, Object obj2, Object obj3) {
        LazyItemScope item = (LazyItemScope) obj;
        int index = ((Number) comparable).intValue();
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // Each parameter's change bits are filled in only when the caller left them unset: 4 or 2
        // for the item scope, 32 or 16 for the index.
        if ((changed & 6) == 0) {
            changed |= composer.changed(item) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // Skipping needs the masked flags to be exactly 146. That means scope unchanged (2), index
        // unchanged (16), bit 128 set and bit 1 clear; any other value recomposes the row.
        if ((changed & 147) != 146 || !composer.getSkipping()) {
            // The index must be within the list captured at construction.
            final CarSignal device = (CarSignal) this.devices.get(index);
            composer.startReplaceGroup(-1665490200);
            composer.startReplaceGroup(1470297744);
            final Function1 function1 = this.onClick;
            boolean clickChanged = composer.changed(function1) | composer.changed(device);
            Object remembered = composer.rememberedValue();
            // A new ConnectTask is stored only when onClick or the device changed. An unchanged
            // row therefore hands ScanContainer the same click object on every recomposition, and
            // that object calls onClick with this device.
            if (clickChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new ConnectTask(function1, device);
                composer.updateRememberedValue(remembered);
            }
            Function0 onItemClick = (Function0) remembered;
            composer.endReplaceGroup();
            BleScanScreenKt.ScanContainer(device, onItemClick, composer, 0);
            ActionButton.divider(null, 0.0f, ThemeTokens.divider, composer, 384, 3);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
