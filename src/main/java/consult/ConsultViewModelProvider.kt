/*
 * Resolves a dependency from the fragment's Koin scope: caseIndex 0 returns a
 * FragmentVisibilityTracker and any other value returns FeatureFlags.
 */
package consult

import app.ui3.FragmentVisibilityTracker
import app.version.FeatureFlags
import com.evdarex.diy.feature.consult.presentation.screen.consult.ConsultFragment
import org.koin.android.ext.android.get

internal class ConsultViewModelProvider(
    private val caseIndex: Int,
    private val fragment: ConsultFragment
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> fragment.get<FragmentVisibilityTracker>()
            else -> fragment.get<FeatureFlags>()
        }
    }
}
