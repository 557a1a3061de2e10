package app.activation;

import androidx.lifecycle.LifecycleOwner;

import app.collections.MutableVector;
import app.composable.ComposableLambda;
import app.core.Unit;
import app.flash.LambdaDispatcher;
import app.function.Function1;
import app.intervals.Interval;
import app.items.LazyItemSpec;
import app.jvm.Intrinsics;
import app.lazylayout.IndexedLambda;
import app.lazylayout.IntervalList;
import app.lazylist.LazyListScope;
import app.lists.ListSizeLambda;
import app.observer.EventObserver;
import app.observer.ObserverHost;
import app.runtime.DisposableEffectScope;
import app.runtime.MutableState;
import app.scan.DeviceListItem;
import app.scan.ScanViewModel;
import app.scan.ScannedDevice;
import app.strings.Strings;

import java.util.List;

/**
 * Callback with five roles picked by variant: three lifecycle-observer effects, a lazy-list
 * builder and a device-tap handler.
 */
public final class EffectLambdaE implements Function1 {
    public final int variant;
    public final Object owner;
    public final Object action;

    public EffectLambdaE(Object obj, int i, Object obj2) {
        this.variant = i;
        this.owner = obj;
        this.action = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // In cases 0, 1 and 3 owner is the LifecycleOwner; the returned LifecycleDisposable is
        // given the same observer so disposal can remove it.
        switch (variant) {
            case 0: {
                Intrinsics.checkNotNull((DisposableEffectScope) obj, "$this$DisposableEffect");
                MutableState state = (MutableState) action;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) owner;
                // Variant 0 of the observer writes the resumed flag into the state held in action.
                LifecycleObserverK observer = new LifecycleObserverK(lifecycleOwner, 0, state);
                lifecycleOwner.getLifecycle().addObserver(observer);
                // The code passed here (0, 1 or 2) differs in each effect case.
                return new LifecycleDisposable(lifecycleOwner, 0, observer);
            }
            case 1: {
                Intrinsics.checkNotNull((DisposableEffectScope) obj, "$this$DisposableEffect");
                ObserverHost host = (ObserverHost) action;
                EventObserver observer = new EventObserver(0, host);
                LifecycleOwner lifecycleOwner = (LifecycleOwner) owner;
                lifecycleOwner.getLifecycle().addObserver(observer);
                return new LifecycleDisposable(lifecycleOwner, 1, observer);
            }
            case 2: {
                LazyListScope lazyScope = (LazyListScope) obj;
                Intrinsics.checkNotNull(lazyScope, "$this$LazyColumn");
                // Builds one lazy-list interval from the device list in owner; action is the
                // per-item callback handed to DeviceListItem.
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(3);
                List list = (List) owner;
                // The size is read once, so the interval covers the list as it stood at this
                // moment.
                int size = list.size();
                IndexedLambda keyLambda = new IndexedLambda(lambdaDispatcher, 7, list);
                ListSizeLambda sizeLambda = new ListSizeLambda(1, list);
                Function1 fop = (Function1) action;
                DeviceListItem deviceListItem = new DeviceListItem(list, fop);
                ComposableLambda composableLambda = new ComposableLambda(-632812321, deviceListItem, true);
                LazyItemSpec itemSpec = new LazyItemSpec(keyLambda, sizeLambda, composableLambda, 22);
                IntervalList intervals = lazyScope.intervals;
                intervals.getClass();
                // A negative size is rejected with IllegalArgumentException before anything is
                // added to the intervals.
                if (size < 0) {
                    String message = Strings.concat("size should be >=0, but was ", size).toString();
                    throw new IllegalArgumentException(message);
                }
                // one interval covering all devices, appended after the existing items
                if (size != 0) {
                    // New items start at the current total, e.g. 3 existing items plus 5 devices
                    // gives an interval from index 3 of length 5 and a total of 8.
                    int start = intervals.size;
                    Interval interval = new Interval(start, size, itemSpec);
                    intervals.size += size;
                    ((MutableVector) intervals.items).add(interval);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Intrinsics.checkNotNull((DisposableEffectScope) obj, "$this$DisposableEffect");
                ScanViewModel scanViewModel = (ScanViewModel) action;
                EventObserver observer = new EventObserver(1, scanViewModel);
                LifecycleOwner lifecycleOwner = (LifecycleOwner) owner;
                lifecycleOwner.getLifecycle().addObserver(observer);
                return new LifecycleDisposable(lifecycleOwner, 2, observer);
            }
            default: {
                // Default variant: a tapped device stops the scan held in owner before its address
                // is passed to the callback in action.
                ScannedDevice device = (ScannedDevice) obj;
                Intrinsics.checkNotNull(device, "device");
                ((ScanViewModel) owner).stopScan();
                String address = device.address;
                ((Function1) action).invoke(address);
                return Unit.INSTANCE;
            }
        }
    }
}
