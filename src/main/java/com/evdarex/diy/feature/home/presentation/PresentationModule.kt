/*
 * Builds the home presentation module: the top-level val creates a ColorConfigBuilder, and
 * configurePresentationModule adds four view models to it before the val is assigned. Three go
 * through explicit Factory-kind ComponentDefinitions with di.DefinitionFactory arguments 23 to 25.
 * HomeLandingViewModel goes through Koin's viewModel DSL instead.
 */
package com.evdarex.diy.feature.home.presentation

import colors.carousel.CarouselViewModel
import colors.carousel.HomeViewModel
import colors.carousel.ListViewModel
import definitions.ComponentDefinition
import definitions.DefinitionKind
import di.DefinitionFactory
import instances.FactoryProvider
import landing.HomeLandingViewModel
import modules.ColorConfigBuilder
import modules.register
import org.koin.core.module.dsl.viewModel
import registry.Scopes

val presentationModule =
    ColorConfigBuilder().also { module ->
        configurePresentationModule(module)
    }

/**
 * Registers the home screen's view models in the root scope, each Factory kind with a null
 * qualifier, so there is one registration per class.
 */
private fun configurePresentationModule(module: ColorConfigBuilder) {
    module.register(FactoryProvider(ComponentDefinition(scopeQualifier = Scopes.rootQualifier, primaryType = HomeViewModel::class, qualifier = null, definition = DefinitionFactory(23), kind = DefinitionKind.Factory)))
    module.register(FactoryProvider(ComponentDefinition(scopeQualifier = Scopes.rootQualifier, primaryType = ListViewModel::class, qualifier = null, definition = DefinitionFactory(24), kind = DefinitionKind.Factory)))
    module.register(FactoryProvider(ComponentDefinition(scopeQualifier = Scopes.rootQualifier, primaryType = CarouselViewModel::class, qualifier = null, definition = DefinitionFactory(25), kind = DefinitionKind.Factory)))
    // Here the lambda builds the instance, and get() resolves its one constructor argument from
    // the container when a HomeLandingViewModel is created.
    module.viewModel { HomeLandingViewModel(get()) }
}
