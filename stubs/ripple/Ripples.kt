// Stand-in for Compose material-ripple's internal ripple nodes and host views (renamed; their
// library classes are internal): app/coroutines2/ContinuationDispatcher.kt cases 27 and 28 drive
// them from a node's interactions. Nothing is drawn: a host view holds the press it shows.
package ripple

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import layers.StateLayer

/** The alphas a ripple is drawn with; the press's is read. */
typealias RippleAlphaSet = androidx.compose.material.ripple.RippleAlpha

/** The view a ripple is shown in: the press it shows, until removed. */
class RippleHostView {
    var press: PressInteraction.Press? = null
        private set

    fun addRipple(
        interaction: PressInteraction.Press,
        bounded: Boolean,
        size: Long,
        radius: Int,
        color: Long,
        alpha: Float,
        onInvalidateRipple: () -> Unit,
    ) {
        press = interaction
        onInvalidateRipple()
    }

    fun removeRipple() {
        press = null
    }
}

/** The host's container of ripple views: one view per node, kept while the node asks for it. */
class RippleContainer(val host: Any?) {
    private val views = HashMap<Any, RippleHostView>()

    fun obtain(owner: Any): RippleHostView = views.getOrPut(owner) { RippleHostView() }
}

object RippleContainers {
    @JvmStatic
    fun create(host: Any?): RippleContainer = RippleContainer(host)
}

/** A node drawing ripples for presses in a host view and the other interactions in a state layer. */
class RippleNode(
    val host: Any?,
    val bounded: Boolean,
    val rippleSize: Long,
    val rippleRadius: Int,
    val color: State<Any?>,
    val rippleAlpha: State<Any?>,
    val invalidateRipple: () -> Unit,
    val stateLayer: StateLayer,
) {
    var rippleContainer: RippleContainer? = null
    val activeRipple: MutableState<Any?> = mutableStateOf(null)
}

/** A node drawing its presses as ripples once it has a size; presses before that wait in a queue. */
class StateLayerNode(val alphaSource: State<Any?>, val bounded: Boolean, val invalidate: () -> Unit) {
    var hasValidSize = false
    val pendingInteractions = ArrayList<PressInteraction.Press>()
    var stateLayer: StateLayer? = null
    val ripples = ArrayList<PressInteraction.Press>()

    fun addRipple(interaction: PressInteraction.Press) {
        ripples.add(interaction)
        invalidate()
    }
}
