package homescreen

import androidx.lifecycle.ViewModelStoreOwner
import com.evdarex.diy.feature.home.presentation.screen.HomeLandingFragment
import injection.resolveScope

/**
 * Lazily supplies what the home screen needs; kind 0 is its screen-view tracker, any other kind
 * the owner whose store keeps one of its view models (the screen itself).
 */
class HomeLandingProvider(private val fragment: HomeLandingFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.resolveScope().get<resources.ResourceProvider>(resources.ResourceProvider::class, null, null)
        else -> fragment as ViewModelStoreOwner
    }
}
