/*
 * A base fragment that lazily resolves three services through ServiceLookup kinds 0, 1 and 2 from
 * its injection scope. Its display name comes from the TextState service, and creation is logged
 * to the event bus. Pausing sets light status bar appearance and moves the ApiEnvironment state to
 * Initial. Resuming recolours the status bar while the visibility tracker's flow holds true.
 */
package app.state

import android.os.Bundle
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import app.events.EventRegistry
import app.startup.TextState
import app.theme.ColorDefaults
import app.ui.util3.ApiEnvironment
import app.ui.util3.Initial
import app.ui3.FragmentVisibilityTracker
import com.soltefen.mobile.GlassboxDisplayable
import kotlin.LazyThreadSafetyMode
import kotlin.Lazy

open class BaseFragment : Fragment(), GlassboxDisplayable {

    /**
     * SYNCHRONIZED makes each service resolve only once, on first access, even when several
     * threads reach it together.
     */
    val eventSinkLazy: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLookup(this, 0))
    val configLazy: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLookup(this, 1))
    val fullscreenLazy: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLookup(this, 2))



    /**
     * The text value is cast to String, so any other value throws ClassCastException.
     */
    override fun displayName(): String = (configLazy.value as TextState).text.value as String

    fun setImmersive(enabled: Boolean) {
        val controller = WindowInsetsControllerCompat(
            requireActivity().window,
            requireActivity().window.decorView
        )
        controller.isAppearanceLightStatusBars = !enabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventRegistry.eventBus.log("onCreate " + this.javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        setImmersive(false)
        (eventSinkLazy.value as ApiEnvironment).setState(Initial)
    }

    override fun onResume() {
        super.onResume()
        if ((fullscreenLazy.value as FragmentVisibilityTracker).visibleStateFlow.value as Boolean) {
            com.bumptech.glide.e_2.y(requireActivity().window, ColorDefaults.statusBarColor, false)
        }
    }

    /** Logs one of this screen's analytics events, with its value (e.g. where a photo came from). */
    fun logAnalyticsWithValue(value: String) {
        EventRegistry.eventBus.log("analytics ${javaClass.simpleName}: $value")
    }
}
