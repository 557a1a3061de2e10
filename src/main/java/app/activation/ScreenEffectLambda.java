/*
 * One Function1 serving five unrelated screen jobs, chosen by variant. Variants 0, 1 and 3 run
 * inside DisposableEffect: each registers a lifecycle observer on the owner and returns an
 * ActionDisposable built from that owner and observer. Variant 2 fills a LazyColumn with one row
 * per device in the owner list, and any other value handles a tapped device. Owner and action are
 * untyped and cast per variant, so each caller must supply the pairing that variant expects.
 */
package app.activation;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.permission.PermissionRequester;
import app.scan.CarSignal;
import app.scan.DeviceListItem;
import app.scan.ScanViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ScreenEffectLambda implements Function1 {
    public final int variant;
    public final Object owner;
    public final Object action;

    public ScreenEffectLambda(Object obj, int i, Object obj2) {
        this.variant = i;
        this.owner = obj;
        this.action = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0: {
                // The receiver is only null-checked. The returned ActionDisposable serves as the
                // effect's result, and its dispose runs when the effect leaves composition or
                // restarts.
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                MutableState state = (MutableState) action;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) owner;
                // Variant 0 of LifecycleStateObserver writes the owner's resumed state into the
                // MutableState held in action.
                LifecycleStateObserver observer = new LifecycleStateObserver(lifecycleOwner, 0, state);
                lifecycleOwner.getLifecycle().addObserver(observer);
                return new ActionDisposable(lifecycleOwner, 0, observer);
            }
            case 1: {
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                PermissionRequester host = (PermissionRequester) action;
                // Re-checks the permissions on every resume (the user may come back from the
                // system settings).
                LifecycleEventObserver observer = (source, event) -> {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        host.refresh();
                    }
                };
                LifecycleOwner lifecycleOwner = (LifecycleOwner) owner;
                lifecycleOwner.getLifecycle().addObserver(observer);
                // The second ActionDisposable argument is a code of its own: cases 0, 1 and 3 pass
                // 0, 1 and 2.
                return new ActionDisposable(lifecycleOwner, 1, observer);
            }
            case 2: {
                LazyListScope lazyScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyScope, "$this$LazyColumn");
                app.flash.LambdaDispatcher lambdaDispatcher = new app.flash.LambdaDispatcher(3);
                // For this variant, owner holds the device list and action holds the tap callback.
                List list = (List) owner;
                int size = list.size();
                // Key of item i: the device address (LambdaDispatcher kind 3); no content type.
                Function1 keyLambda = index -> lambdaDispatcher.invoke(list.get((Integer) index));
                Function1 sizeLambda = index -> null;
                Function1 fop = (Function1) action;
                // Each row is drawn by DeviceListItem, which receives the whole list and the
                // callback; the composable lambda's key identifies it to the composer.
                DeviceListItem deviceListItem = new DeviceListItem(list, fop);
                ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-632812321, true, deviceListItem);
                // items requires a non-negative count. A negative one throws
                // IllegalArgumentException naming the value before anything is added.
                if (size < 0) {
                    String message = ("size should be >=0, but was " + size).toString();
                    throw new IllegalArgumentException(message);
                }
                // one interval covering all devices, appended after the existing items
                lazyScope.items(size, keyLambda, sizeLambda, (Function4) composableLambda);
                return Unit.INSTANCE;
            }
            case 3: {
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                ScanViewModel scanViewModel = (ScanViewModel) action;
                // Stops a running scan when the screen goes to the background.
                LifecycleEventObserver observer = (source, event) -> {
                    if (event == Lifecycle.Event.ON_STOP) {
                        scanViewModel.stopScanning();
                    }
                };
                LifecycleOwner lifecycleOwner = (LifecycleOwner) owner;
                lifecycleOwner.getLifecycle().addObserver(observer);
                return new ActionDisposable(lifecycleOwner, 2, observer);
            }
            default: {
                // Default variant: a tapped device stops the scan held in owner before its SN (the
                // row's address line) is passed to the callback in action.
                CarSignal device = (CarSignal) obj;
                // A null device fails the parameter check before the scan is stopped or the
                // callback runs.
                Intrinsics.checkNotNullParameter(device, "device");
                ((ScanViewModel) owner).stopScanning();
                String address = device.sn;
                ((Function1) action).invoke(address);
                return Unit.INSTANCE;
            }
        }
    }
}
