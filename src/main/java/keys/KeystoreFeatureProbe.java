package keys;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import kotlin.jvm.functions.Function0;

/**
 * Feature probe handed to {@code KeystoreKeyManager}: kind 1 answers whether the phone declares a
 * StrongBox keystore, kind 2 whether it declares a hardware-backed keystore. Each call asks the
 * package manager again.
 */
public final class KeystoreFeatureProbe implements Function0<Boolean> {
   public final Context context;
   public final int kind;

   public KeystoreFeatureProbe(Context context, int kind) {
      this.context = context;
      this.kind = kind;
   }

   @Override
   public Boolean invoke() {
      PackageManager pm = this.context.getPackageManager();
      // Only kind 1 selects StrongBox; every other kind, not just 2, asks for the hardware
      // keystore.
      switch (this.kind) {
         case 1:
            // The StrongBox feature flag exists from API 28.
            return Build.VERSION.SDK_INT >= 28 && pm.hasSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE);
         // Below the API level named, the answer is false without asking the package manager.
         default:
            // The hardware keystore feature flag exists from API 31.
            return Build.VERSION.SDK_INT >= 31 && pm.hasSystemFeature(PackageManager.FEATURE_HARDWARE_KEYSTORE);
      }
   }
}
