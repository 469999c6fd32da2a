package com.evdarex.diy.feature.home.presentation

import landing.HomeLandingViewModel
import landing.HomeSheetViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel

val presentationModule =
    Module().also { module ->
        configurePresentationModule(module)
    }

/**
 * Registers the home screen's view models in the root scope, each Factory kind with a null
 * qualifier, so there is one registration per class.
 */
private fun configurePresentationModule(module: Module) {
    module.viewModel { HomeLandingViewModel(get()) }
    module.viewModel { HomeSheetViewModel() }
}
