package di

import app.session2.SuggestionLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition bodies of the find-a-colour modules; [index] selects which instance is built
 * (the modules register each index under the type its branch returns).
 */
class DefinitionFactory(@JvmField val index: Int) : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        1 -> SuggestionLoader(scope.get(), scope.get())
        else -> throw IllegalArgumentException("No definition $index")
    }
}
