package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the certificate store's preferences (file "cert_store"): the device chain, server pins,
 * client id, attestation challenge and last SN. The owner opens the store with {@link #openStore}
 * and assigns {@link #prefs} once.
 *
 * The store is a plain private SharedPreferences file: androidx.security's
 * EncryptedSharedPreferences is not among the app's libraries.
 */
public final class Wrapper {
    public SharedPreferences prefs;

    public static SharedPreferences openStore(Context context) {
        // MODE_PRIVATE limits the file to this app's uid. Each call with the same name returns the
        // same in-process instance.
        return context.getSharedPreferences("cert_store", Context.MODE_PRIVATE);
    }
}
