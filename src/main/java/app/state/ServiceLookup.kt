/*
 * Resolves one service from the owner fragment's injection scope by kind: 0 gives ApiEnvironment,
 * 1 gives TextState and any other kind gives FragmentVisibilityTracker.
 */
package app.state

import app.startup.TextState
import app.ui.util3.ApiEnvironment
import app.ui3.FragmentVisibilityTracker
import injection.resolveScope

class ServiceLookup(
    val owner: BaseFragment,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> owner.resolveScope().get(ApiEnvironment::class, null, null)
        1 -> owner.resolveScope().get(TextState::class, null, null)
        else -> owner.resolveScope().get(FragmentVisibilityTracker::class, null, null)
    }
}
