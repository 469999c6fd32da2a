/*
 * Dispatches on an integer operation code to one of seven actions, casting its two untyped
 * arguments to the types that branch expects. The branches share no state with each other, and a
 * wrong argument type for the chosen code throws ClassCastException when run. Any code outside 0
 * to 5 falls to the analytics branch, which then needs two Strings.
 */
package camera2

import analytics.Analytics
import analytics.AnalyticsState
import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.impl.a2_2
import androidx.camera.core.impl.b2_2
import androidx.camera.core.impl.e2_2
import androidx.camera.core.impl.m2_2
import o4.i_2
import camera2.a1_2
import camera2.h0_2
import camera2.h_2
import camera2.s_2

// Runs one of several small tasks, selected by operation
class CameraTask(
    val operation: Int,
    val arg1: Any,
    val arg2: Any
) : Runnable {
    override fun run() {
        when (operation) {
            0 -> { // Surface and SurfaceTexture pair
                val surface = arg1 as Surface
                val texture = arg2 as SurfaceTexture
                // The surface is released before its texture.
                surface.release()
                texture.release()
            }
            1 -> { // Completes with whether the session held in R0 is attached
                val machine = arg1 as s_2
                val completer = arg2 as i_2
                val cameraId = machine.R0
                // With no value in R0, false is passed without consulting u0.
                if (cameraId == null) {
                    completer.b(false)
                } else {
                    val cameraIdString = s_2.w(cameraId)
                    completer.b(machine.u0.f(cameraIdString))
                }
            }
            2 -> { // Use case inactive
                val machine = arg1 as s_2
                val useCaseId = arg2 as String
                machine.t("Use case $useCaseId INACTIVE")
                val availabilityMap = machine.u0.a
                if (availabilityMap.containsKey(useCaseId)) {
                    val availability = availabilityMap.get(useCaseId) as m2_2
                    availability.f = false
                    // The entry is dropped only when its e field is also false; machine.K() is
                    // called whether or not the key was present.
                    if (!availability.e) {
                        availabilityMap.remove(useCaseId)
                    }
                }
                machine.K()
            }
            3 -> { // Reports a session error that needs a surface reset
                val deferrableSurface = arg1 as a2_2
                val callback = arg2 as e2_2
                // The reason passed is always SESSION_ERROR_SURFACE_NEEDS_RESET.
                deferrableSurface.a(callback, b2_2.SESSION_ERROR_SURFACE_NEEDS_RESET)
            }
            4 -> { // Removes a listener from the set
                val observer = arg1 as h_2
                val timestamp = arg2 as h0_2
                observer.b.b.remove(timestamp)
            }
            5 -> {
                val sessionConfig = arg1 as a1_2
                val completer = arg2 as i_2
                sessionConfig.b(completer)
            }
            else -> { // Logs the button text
                val label = arg1 as String
                val buttonText = arg2 as String
                val loggedKeys = AnalyticsState.loggedKeys
                // Both strings go to Analytics.logButton along with an empty float array.
                Analytics.logButton(label, buttonText, floatArrayOf())
            }
        }
    }
}
