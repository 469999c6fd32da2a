@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package profile

import androidx.navigation.fragment.findNavController
import app.featureflags.FeatureFlags
import com.evdarex.diy.R
import com.evdarex.diy.account.manager.presentation.profile.ProfileFragment
import org.koin.android.ext.android.getKoinScope

/**
 * Lazily supplies a profile screen dependency: [kind] 0 resolves [FeatureFlags] from the
 * fragment's Koin scope, any other value the profile destination's back stack entry.
 */
class ProfileProvider(val fragment: ProfileFragment, val kind: Int) : Function0<Any> {

    /**
     * Any kind other than 0, negatives included, takes the back stack branch, which throws if the
     * profile destination is not on the back stack.
     */
    override fun invoke(): Any = when (kind) {
        // Nothing is cached here; every invocation repeats the lookup.
        0 -> fragment.getKoinScope().get<FeatureFlags>(FeatureFlags::class, null, null)
        else -> fragment.findNavController().getBackStackEntry(R.id.profileFragment)
    }
}
