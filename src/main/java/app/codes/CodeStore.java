package app.codes;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * The activation code entered for each vehicle SN. FlashViewModel stores the pair under lock when
 * a vehicle is chosen; the firmware list, the flash dispatch and the silent re-auth look the code
 * up again by SN.
 */
public final class CodeStore {
    /** Guards entries. */
    public final Object lock = new Object();
    /** SN to activation code; written by FlashViewModel under lock. */
    public final LinkedHashMap<String, String> entries = new LinkedHashMap<>();

    /** The code stored for sn, or null when none was entered for that vehicle. */
    public final String authCodeFor(String sn) {
        Intrinsics.checkNotNullParameter(sn, "sn");
        // Reads take the same lock as FlashViewModel's writes, so a lookup never overlaps a map
        // update. An unknown SN gives null.
        synchronized (lock) {
            return entries.get(sn);
        }
    }
}
