package permission

import android.content.pm.PackageManager
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.permissions.PermissionsModule

internal class PermissionGrantCallback(
    private val promise: Promise,
    private val permissionsModule: PermissionsModule,
    permission: String,
) : Callback {
    override fun invoke(vararg args: Any?) {
        val results = args[0] as IntArray
        // Only the first result is checked, and an empty result counts as not granted.
        if (results.isEmpty() || results[0] != PackageManager.PERMISSION_GRANTED) {
            args[1] as PermissionAwareActivity
            throw ClassCastException()
        } else {
            // Resolves only when the first result is PERMISSION_GRANTED.
            promise.resolve(permissionsModule.GRANTED)
        }
    }
}
