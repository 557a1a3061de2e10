/*
 * A lifecycle observer with two behaviours, chosen by variant. Variant 0 keeps a MutableState
 * Boolean in step with whether the watched owner is resumed. Any other variant, on ON_CREATE,
 * attaches the activity's platform back dispatcher to an OnBackPressedDispatcher. Owner and target
 * are untyped and are cast per variant.
 */
package app.activation;

import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;

import app.main.MainActivity;

public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final int variant;
    public final Object owner;
    public final Object target;

    public LifecycleStateObserver(Object owner, int variant, Object target) {
        this.variant = variant;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (variant) {
            case 0:
                // mirrors whether the owner is at least resumed
                if (event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_PAUSE) {
                    // Other events are ignored. By the time ON_PAUSE reaches observers, the state
                    // has already dropped to STARTED, so this yields false; on ON_RESUME it yields
                    // true.
                    Boolean resumed = ((LifecycleOwner) this.owner).getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0;
                    ((MutableState) this.target).setValue(resumed);
                }
                return;
            default: {
                OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) this.owner;
                MainActivity activity = (MainActivity) this.target;
                // Only ON_CREATE binds; later events leave the binding as it is.
                if (event == Lifecycle.Event.ON_CREATE) {
                    OnBackInvokedDispatcher invoker = activity.getOnBackInvokedDispatcher();
                    // Fails with a NullPointerException that carries the name invoker if the
                    // activity returns no dispatcher.
                    Intrinsics.checkNotNull(invoker, "invoker");
                    // setOnBackInvokedDispatcher stores the invoker and reapplies the current
                    // enabled state right after binding so the new invoker's callback matches it.
                    dispatcher.setOnBackInvokedDispatcher(invoker);
                }
                return;
            }
        }
    }
}
