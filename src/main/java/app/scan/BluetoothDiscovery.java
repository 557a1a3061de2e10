/*
 * Holds what BLE discovery needs: the application context, the ScanCache vehicle catalog and a
 * DelayPolicy built from the same context. It also answers whether device location is switched
 * off. The enabled flag is set to true in the constructor and cannot change.
 */
package app.scan;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import kotlin.Result;
import kotlin.ResultKt;
import app.compat.DelayPolicy;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothDiscovery {
   public final Context appContext;
   public final ScanCache catalog;
   public final DelayPolicy store;
   public final boolean enabled;

   public BluetoothDiscovery(Context appContext, ScanCache catalog) {
      Intrinsics.checkNotNullParameter(appContext, "appContext");
      Intrinsics.checkNotNullParameter(catalog, "catalog");
      this.appContext = appContext;
      this.catalog = catalog;
      this.store = new DelayPolicy(appContext);
      this.enabled = true;
   }

   public final boolean isLocationDisabled() {
      int sdk = Build.VERSION.SDK_INT;
      boolean disabled = false;
      // From API 31 up the location check is skipped and false is returned, so location never
      // reads as disabled there.
      if(sdk < 31) {
         Object locationEnabled;
         try {
            LocationManager locationManager = this.appContext.getSystemService(LocationManager.class);
            // A missing LocationManager gives false, which makes the method report disabled. A
            // thrown lookup reads as enabled instead.
            locationEnabled = locationManager != null && locationManager.isLocationEnabled();
         } catch (Throwable e) {
            locationEnabled = ResultKt.createFailure(e);
         }

         // A failed lookup counts as enabled.
         Boolean fallback = Boolean.TRUE;
         // Only a lookup that succeeded and returned false leads to true; for example, location
         // switched off on API 30 returns true.
         if(!(Boolean)(locationEnabled instanceof Result.Failure ? fallback : locationEnabled)) {
            disabled = true;
         }
      }

      return disabled;
   }
}
