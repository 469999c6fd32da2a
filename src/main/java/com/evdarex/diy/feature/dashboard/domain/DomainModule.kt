package com.evdarex.diy.feature.dashboard.domain

import app.cards.CardRepository
import app.cards.ColorStateHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import timing.StageTimer

val domainModule = module {
    factory { provideDashboardUseCase(this, it) }
    // single, unlike the factories here: every requester in the Koin application receives the same
    // ColorStateHolder instance.
    single { provideDashboardInteractor(this, it) }
    // The colour-mix test's groups are hidden and restored by the colour service.
    factory<colors.ColorService> { get<colorservice.ColorService>() as colors.ColorService }
    // The colour update's stage times.
    factory { StageTimer() }
}

internal fun provideDashboardUseCase(scope: Scope, params: ParametersHolder) = CardRepository(scope.get(), scope.get())

internal fun provideDashboardInteractor(scope: Scope, params: ParametersHolder) = ColorStateHolder()
