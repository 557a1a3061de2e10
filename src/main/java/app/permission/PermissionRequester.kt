package app.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime-permission state of the scan screen. [granted] is true when every permission in
 * [permissions] is held; [permanentlyDenied] when the last request was refused and the system
 * will not ask again (no rationale). [onResult] is set by the screen on every composition to the
 * action that launches the system request through the current launcher.
 */
class PermissionRequester(
    @JvmField val context: Context,
    @JvmField val activity: Activity?,
    @JvmField val permissions: Array<String>,
) {
    /**
     * Read once at construction, so permissions already held show as granted before any request.
     */
    @JvmField
    val granted: MutableState<Boolean> = mutableStateOf(allGranted())

    @JvmField
    val permanentlyDenied: MutableState<Boolean> = mutableStateOf(false)

    /** Launches the system permission request (set by the composable). */
    @JvmField
    var onResult: (() -> Unit)? = null

    /**
     * An empty permissions array counts as all granted.
     */
    private fun allGranted(): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /** Asks for the permissions that are not held yet. */
    fun request() {
        // No system dialog is shown when everything is already held.
        if (allGranted()) {
            granted.value = true
            return
        }
        // Does nothing until the screen has set onResult.
        onResult?.invoke()
    }

    /**
     * True once a system request has returned. Setting it re-reads the permission state (the
     * result map itself is not needed: the system state is the truth).
     */
    var enabled: Boolean = false
        set(value) {
            // The setter runs refresh() on every assignment, even when the value is the same.
            field = value
            refresh()
        }

    /** Result of the system request (permission name -> granted): marks the request as done. */
    @Suppress("UNUSED_PARAMETER")
    fun onPermissionResult(result: Map<String, Boolean>) {
        // The map is ignored; refresh() reads the system state instead.
        enabled = true
    }

    /**
     * Re-reads the permission state (also on every resume: the user may have changed it in the
     * system settings). After a request was refused, a permission the system will no longer ask
     * for (no rationale) counts as permanently denied.
     */
    fun refresh() {
        val ok = allGranted()
        granted.value = ok
        // enabled must be true first. Before any request, shouldShowRequestPermissionRationale is
        // also false, and a permission that was never asked would look permanently denied. Without
        // an activity, this is never true.
        permanentlyDenied.value = !ok && enabled && activity != null && permissions.any {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
    }

    /** Opens this app's page in the system settings. */
    fun openAppSettings() {
        // Targets this app's own details page through a "package:" URI.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or the
        // platform throws.
        if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        (activity ?: context).startActivity(intent)
    }
}
