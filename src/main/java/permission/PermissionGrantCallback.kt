/*
 * Resolves a promise with the outcome of a single-permission request, where args[0] holds the
 * grant results and args[1] the activity. When the permission is not granted, the activity's
 * rationale check tells a denial that may be asked again apart from one that will not be.
 */
package permission

import android.content.pm.PackageManager
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.permissions.PermissionsModule

internal class PermissionGrantCallback(
    private val promise: Promise,
    private val permissionsModule: PermissionsModule,
    private val permission: String,
) : Callback {
    override fun invoke(vararg args: Any?) {
        val results = args[0] as IntArray
        // An empty result array counts as not granted, and only the first result is checked.
        if (results.isEmpty() || results[0] != PackageManager.PERMISSION_GRANTED) {
            // A permission the activity may still ask for again is DENIED; otherwise NEVER_ASK_AGAIN.
            if ((args[1] as PermissionAwareActivity).shouldShowRequestPermissionRationale(permission)) {
                promise.resolve(permissionsModule.DENIED)
            } else {
                promise.resolve(permissionsModule.NEVER_ASK_AGAIN)
            }
        } else {
            promise.resolve(permissionsModule.GRANTED)
        }
    }
}
