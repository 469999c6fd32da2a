package app.inject

import android.app.Application
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Supplies [context] as an [Application] for kind 0 and as a plain [Context] otherwise. */
class AppProvider(
    val context: Context,
    val kind: Int
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        // Throws ClassCastException when kind is 0 and context is not an Application.
        0 -> context as Application
        else -> context
    }
}
