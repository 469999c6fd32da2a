// Stand-in for Play services' app set ID service client (internal to play-services-appset) under the
// renamed name app/holder2/ObjectHolder.kt asks: the ID comes from Play services, which is not on this
// machine, so the request fails as the SDK's does when the service cannot be reached.
package appset

import android.content.Context
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class AppSetClient(private val context: Context, private val availability: GoogleApiAvailabilityLight) {
    fun getAppSetIdInfo(): Task<AppSetIdInfo> {
        val code = availability.isGooglePlayServicesAvailable(context)
        val status = if (code == 0) CommonStatusCodes.API_NOT_CONNECTED else code
        return Tasks.forException(ApiException(Status(status)))
    }
}
