package injection

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** Bridge for a renamed library name: Koin's Scope. */
typealias InjectionScope = Scope

/** Bridge for a renamed library name: the Koin scope a Fragment resolves from (koin-android's getKoinScope). */
@OptIn(KoinInternalApi::class)
fun Fragment.resolveScope(): InjectionScope = getKoinScope()
