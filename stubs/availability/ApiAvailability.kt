// Bridge for a renamed library name (app/holder2/ObjectHolder.kt): Play services' availability check,
// handing on to GoogleApiAvailabilityLight.
package availability

import com.google.android.gms.common.GoogleApiAvailabilityLight

class ApiAvailability private constructor() {
    companion object {
        @JvmField
        val INSTANCE: GoogleApiAvailabilityLight = GoogleApiAvailabilityLight.getInstance()
    }
}
