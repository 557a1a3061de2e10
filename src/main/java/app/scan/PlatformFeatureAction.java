/*
 * A Function0 whose kind picks the job. Kind 0 opens the system location settings and returns
 * Unit. Kind 1 reports whether a hardware-backed keystore is usable, counting any device below API
 * 31 as yes. Every other kind reports only whether a StrongBox keystore exists. The boolean
 * results come back boxed as Object.
 */
package app.scan;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlatformFeatureAction implements Function0 {
   public final int kind;
   public final Context context;

   public PlatformFeatureAction(Context context, int kind) {
      this.kind = kind;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0: {
            Context context = this.context;

            try {
               // Any Throwable here, for example ActivityNotFoundException, is caught and dropped,
               // so the caller always gets Unit.
               context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            } catch (Throwable e) {
               ResultKt.createFailure(e);
            }

            return Unit.INSTANCE;
         }
         case 1: {
            PackageManager packageManager = this.context.getApplicationContext().getPackageManager();
            // Below API 31 this returns true without asking the PackageManager; from 31 up, either
            // of the two keystore features is enough.
            return Build.VERSION.SDK_INT < 31
                  || packageManager.hasSystemFeature("android.hardware.hardware_keystore")
                  || packageManager.hasSystemFeature("android.hardware.strongbox_keystore");
         }
         default:
            // Only the StrongBox feature counts here, whatever the API level.
            return this.context.getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.strongbox_keystore");
      }
   }
}
