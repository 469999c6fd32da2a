/*
 * Callback for a multi-permission request that takes the permission list, a denied-permissions
 * map, the permissions module and a promise, and reads the result array and activity from its
 * arguments.
 */
package permission

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.permissions.PermissionsModule

internal class PermissionRequestCallback(
    permissions: ArrayList<*>,
    deniedPermissions: WritableNativeMap,
    manager: PermissionsModule,
    private val promise: Promise
) : Callback {
    override fun invoke(vararg args: Any?) {
        // A wrong type in args[0] or args[1] makes these casts throw first.
        val results = args[0] as IntArray
        args[1] as PermissionAwareActivity
        // The request result is never delivered; the callback always ends here.
        throw ClassCastException()
    }
}
