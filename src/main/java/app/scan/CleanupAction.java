package app.scan;

import androidx.compose.runtime.DisposableEffectResult;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One class serves several dispose callbacks picked by id; each case must cast captured to the
 * type its creator passed.
 */
public final class CleanupAction implements DisposableEffectResult {
    public final int id;
    public final Object captured;

    public CleanupAction(int i, Object obj) {
        this.id = i;
        this.captured = obj;
    }

    @Override
    public final void dispose() {
        switch (this.id) {
            case 0:
                ((ScanViewModel) this.captured).stopScanning();
                break;
            // Ids 1 and above were onDispose bodies of library composables (dialog, popup,
            // activity-result launcher, ...) sharing this class; the libraries run
            // their own copies and nothing in the app creates these ids, so their lines are kept
            // as a comment.
            default:
                throw new IllegalStateException("unknown cleanup " + this.id);
            /*
            case 1: {
                Q0.w_2 dialogWrapper = (Q0.w_2) this.captured;
                // Dismiss first, then dispose the inner composition and clear the reference, so no
                // later layout pass touches a disposed composition.
                dialogWrapper.dismiss();
                Q0.t_2 dialogLayout = dialogWrapper.j;
                c1_2 composition = dialogLayout.f_2;
                if (composition != null) {
                    composition.b();
                }
                dialogLayout.f_2 = null;
                dialogLayout.requestLayout();
                break;
            }
            case 2: {
                Q0.z_2 popupLayout = (Q0.z_2) this.captured;
                c1_2 composition = popupLayout.f_2;
                if (composition != null) {
                    composition.b();
                }
                popupLayout.f_2 = null;
                popupLayout.requestLayout();
                I_2.h(popupLayout, null);
                // Removed immediately from the window manager so the popup view does not outlive
                // this dispose call.
                popupLayout.q.removeViewImmediate(popupLayout);
                break;
            }
            case 3: {
                e.e_2 launcher = ((c.a_2) this.captured).a;
                Object result = null;
                if (launcher != null) {
                    b.j_2 registry = launcher.c;
                    String key = launcher.d;
                    // A key that is still listed in registry.d keeps its request code mapping;
                    // only the other bookkeeping for the key is dropped.
                    if (!registry.d.contains(key)) {
                        Integer requestCode = (Integer) registry.b.remove(key);
                        if (requestCode != null) {
                            registry.a.remove(requestCode);
                        }
                    }
                    registry.e.remove(key);
                    LinkedHashMap parsedResults = registry.f;
                    if (parsedResults.containsKey(key)) {
                        Objects.toString(parsedResults.get(key));
                        parsedResults.remove(key);
                    }
                    Bundle pendingResults = registry.g;
                    if (pendingResults.containsKey(key)) {
                        // From API 34 the typed getParcelable lookup is used; older levels fetch
                        // untyped and keep the value only if it is an instance of the result
                        // class.
                        if (Build.VERSION.SDK_INT >= 34) {
                            result = Y0.b_2.a(pendingResults, key, e.b_2.class);
                        } else {
                            Class<e.b_2> resultClass = e.b_2.class;
                            Parcelable parcelable = pendingResults.getParcelable(key);
                            if (resultClass.isInstance(parcelable)) {
                                result = parcelable;
                            }
                        }
                        Objects.toString(result);
                        pendingResults.remove(key);
                    }
                    // The launcher must be gone from registry.c at this point; a remaining entry
                    // throws.
                    if (registry.c.get(key) != null) {
                        throw new ClassCastException();
                    }
                    result = Unit.INSTANCE;
                }
                // result stays null only when the launcher was never set, which is reported as not
                // initialized.
                if (result == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                break;
            }
            case 4:
                // Iterating a copy-on-write list, so a callback that unregisters itself during
                // cancel does not disturb the loop.
                for (b.c_2 callback : (CopyOnWriteArrayList<b.c_2>) ((c.e_2) this.captured).b) {
                    callback.cancel();
                }
                break;
            case 5:
                ((t.q_2) this.captured).d = null;
                break;
            case 6:
                ((t.A_2) this.captured).c = null;
                break;
            case 7: {
                t.w_2 state = (t.w_2) this.captured;
                // The count is read once before the loop; b() runs exactly that many times even if
                // the size changes.
                int count = state.d.g();
                for (int i = 0; i < count; i++) {
                    state.b();
                }
                break;
            }
            case 8:
                ((f0_2) this.captured).a.a();
                break;
            default:
                ((Z_2) this.captured).k();
                break;
            */
        }
    }
}
