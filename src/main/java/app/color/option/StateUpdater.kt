/*
 * Serves as one callback whose integer type picks how a shared recorder's value changes: flag
 * writes, layout or focus readings, or starting and stopping a host's surface. Types 6 and 7 work
 * as a pair, creating and starting a surface and then stopping and dropping it.
 */
package app.color.option

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import app.visualizer.ComponentHost
import app.coroutines3.b1_2
import androidx.compose.ui.focus.FocusState
import com.facebook.react.runtime.ReactSurfaceView

// The type selects which state update this callback performs.
public final class StateUpdater(private val recorder: b1_2, private val type: Int) :
  (Any?) -> Any {
  public override operator fun invoke(it: Any?): Any {
    when (type) {
      0 -> recorder.value = true
      1 -> recorder.value = !(recorder.value as Boolean)
      // Stores only the height; the else case stores the whole size.
      2 -> recorder.value = (it as LayoutCoordinates).size.height
      3 -> recorder.value = (it as FocusState).isFocused
      4 -> recorder.value = (it as FocusState).hasFocus
      5 -> recorder.value = it as IntSize
      6 -> {
        val host = recorder.value as ComponentHost
        // Creates the surface only once; later type 6 calls reuse it and just start it again.
        if (host.callback == null) {
          host.callback = host.session?.createSurface(host.context, host.componentName,
              host.bundle)
        }
        host.callback?.start()
        // If the surface or its view is missing, this throws instead of returning a view.
        val view = (recorder.value as ComponentHost).callback?.view as ReactSurfaceView?
        if (view == null) {
          throw IllegalStateException("Cannot create react native view, did loadApp fail?")
        }
        return view
      }
      7 -> {
        val host = recorder.value as ComponentHost
        host.callback?.stop()

        // Clearing the callback makes the next type 6 call create a fresh surface.
        host.callback = null
      }
      else -> recorder.value = (it as LayoutCoordinates).size
    }
    // Every case except 6 returns Unit.
    return Unit
  }
}
