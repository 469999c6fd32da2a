/*
 * Returns how many features the system reports as available, as an integer parameter.
 */
package atd.parameters

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

internal class SystemFeatureCountParameter(private val application: Application) : getDeviceData() {

    /**
     * The array size is wrapped directly, so an empty array gives IntValue 0.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult =
        countSystemFeatures().let(transform = DeviceParameterResult.Success::IntValue)

    private fun countSystemFeatures(): Int =
        application.packageManager.systemAvailableFeatures.size
}
