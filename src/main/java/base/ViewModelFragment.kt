package base

import android.os.Bundle
import androidx.activity.addCallback

/**
 * A screen that can take over the system back button: when onBackPressedHandler is set before
 * onCreate, back runs it instead of leaving the screen.
 */
open class ViewModelFragment : app.state.BaseFragment() {
    var onBackPressedHandler: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedHandler?.let { handler ->
            requireActivity().onBackPressedDispatcher.addCallback(this) { handler() }
        }
    }
}
