/*
 * Counts the shared library names the system reports and returns that count as an integer
 * parameter.
 */
package atd.parameters

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

internal class SharedLibraryCountParameter(private val application: Application) : getDeviceData() {

    /**
     * A null name array gives a NULL_OR_BLANK failure, while an empty array still succeeds with 0.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult =
        application.packageManager
            .systemSharedLibraryNames
            ?.size
            ?.let(transform = DeviceParameterResult.Success::IntValue)
            ?: DeviceParameterResult.Failure(reason = DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
}
