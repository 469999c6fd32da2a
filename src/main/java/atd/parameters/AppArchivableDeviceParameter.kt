/*
 * Reports whether the host app's own package can be archived, as a boolean device parameter, on
 * API level 35 and above; lower levels yield an unsupported failure.
 */
package atd.parameters

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

internal class AppArchivableDeviceParameter(private val application: Application) : getDeviceData() {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // isAppArchivable exists only from API 35, so this check gates the call; e.g. SDK_INT 34
        // skips straight to the UNSUPPORTED_OR_DEPRECATED failure.
        if (Build.VERSION.SDK_INT >= 35) {
            val packageManager: PackageManager = application.packageManager ?: return DeviceParameterResult.Failure(
                reason = DeviceParameterResult.Failure.Reason.NULL_OR_BLANK
            )
            val isAppArchivable: Boolean = packageManager.isAppArchivable(application.packageName)
            return DeviceParameterResult.Success.BooleanValue(value = isAppArchivable)
        }
        return DeviceParameterResult.Failure(
            reason = DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED
        )
    }
}
