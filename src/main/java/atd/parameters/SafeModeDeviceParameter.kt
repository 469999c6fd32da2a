/*
 * Reports whether the device booted in safe mode as a boolean device parameter; this parameter has
 * no failure path.
 */
package atd.parameters

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

internal class SafeModeDeviceParameter(private val application: Application) : getDeviceData() {

    override fun getSDKReferenceNumber(): DeviceParameterResult = DeviceParameterResult.Success.BooleanValue(
        value = isSafeModeEnabled()
    )

    /**
     * Read fresh from the package manager on every call.
     */
    private fun isSafeModeEnabled(): Boolean = application
        .packageManager
        .isSafeMode
}
