/*
 * Bundles the Android context and the guard for a check; both must be non-null, and
 * RiskDetectionCoroutine reads them for network queries and flag detection.
 */
package security.guard;

import android.content.Context;

import app.ble.auth.SecureSession;

import kotlin.jvm.internal.Intrinsics;

/**
 * 运行环境检查所需的上下文与守卫。
 */
public final class RuntimeCheckContext {
    public final Context context;
    public final SecureSession guard;

    public RuntimeCheckContext(Context context, SecureSession guard) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(guard, "guard");
        this.context = context;
        this.guard = guard;
    }
}
