package hz

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope
import org.koin.core.scope.Scope

/** Bridge for an obfuscated name: the Koin scope a fragment resolves from (z). */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
object h_2 {
    @JvmStatic
    fun z(fragment: Fragment): Scope = fragment.getKoinScope()
}
