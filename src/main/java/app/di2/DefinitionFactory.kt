package app.di2

import app.navigation.OnboardingViewModel
import app.ui3.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition bodies of app/inapp/ModelMapper's module (case 16), the one to run chosen by
 * [caseIndex]: 17 onboarding's view model, its dependencies resolved from the scope; 18 the main
 * screen's view model.
 */
class DefinitionFactory(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (caseIndex) {
        17 -> OnboardingViewModel(
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get()
        )
        else -> HomeViewModel()
    }
}
