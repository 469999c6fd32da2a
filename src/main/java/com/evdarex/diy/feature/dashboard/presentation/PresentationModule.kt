/*
 * Assembles the dashboard presentation module: the top-level presentationModule val creates a
 * ColorConfigBuilder and, through also, passes it to configurePresentationModule before the val is
 * assigned. That function registers twelve view model classes. Each is a ComponentDefinition in
 * the root scope with a null qualifier and Factory kind, wrapped in a FactoryProvider and handed
 * to register. Eleven of the definitions come from app.colordetail.DefinitionFactory, which is
 * imported under the DashboardDefinitionFactory alias, and one comes from di.DefinitionFactory.
 */
package com.evdarex.diy.feature.dashboard.presentation

import app.colordetail.DefinitionFactory as DashboardDefinitionFactory
import app.colorupdate.AuthViewModel
import app.colorupdate.ColorDataViewModel
import app.colorupdate.ColorLocaleViewModel
import app.colorupdate.ColorUpdateViewModel
import app.colorupdate.ColorUpdateViewModel2
import app.colorupdate.FeatureFlagViewModel
import app.colorupdate.GenericErrorViewModel
import app.colorupdate.InitialStateViewModel
import app.colorupdate.LocalizationViewModel
import app.colorupdate.MaxOrdersViewModel
import app.colorupdate.ServiceErrorViewModel
import app.colorupdate.SnackBarViewModel
import definitions.ComponentDefinition
import definitions.DefinitionKind
import di.DefinitionFactory
import instances.FactoryProvider
import modules.ColorConfigBuilder
import modules.register
import registry.Scopes

/**
 * As a top-level val, it is built once when this file's class is initialized, and every reader
 * gets that same configured builder. Other feature packages declare a val with this same name, so
 * a file that imports more than one of them must alias them.
 */
val presentationModule =
    ColorConfigBuilder().also { module ->
        configurePresentationModule(module)
    }

private fun configurePresentationModule(module: ColorConfigBuilder) {
    // Every line here pairs Factory kind with FactoryProvider, so keep the two matched when
    // editing any of them.
    module.register(FactoryProvider(ComponentDefinition(scopeQualifier = Scopes.rootQualifier, primaryType = ColorDataViewModel::class, qualifier = null, definition = DashboardDefinitionFactory(22), kind = DefinitionKind.Factory)))
    module.register(FactoryProvider(ComponentDefinition(scopeQualifier = Scopes.rootQualifier, primaryType = ColorUpdateViewModel::class, qualifier = null, definition = DashboardDefinitionFactory(23), kind = DefinitionKind.Factory)))
    module.register(FactoryProvider(ComponentDefinition(scopeQualifier = Scopes.rootQualifier, primaryType = LocalizationViewModel::class, qualifier = null, definition = DashboardDefinitionFactory(24), kind = DefinitionKind.Factory)))
    module.register(FactoryProvider(ComponentDefinition(scopeQualifier = Scopes.rootQualifier, primaryType = SnackBarViewModel::class, qualifier = null, definition = DashboardDefinitionFactory(25), kind = DefinitionKind.Factory)))
    module.register(FactoryProvider(ComponentDefinition(scopeQualifier = Scopes.rootQualifier, primaryType = FeatureFlagViewModel::class, qualifier = null, definition = DashboardDefinitionFactory(26), kind = DefinitionKind.Factory)))
    module.register(FactoryProvider(ComponentDefinition(scopeQualifier = Scopes.rootQualifier, primaryType = AuthViewModel::class, qualifier = null, definition = DashboardDefinitionFactory(27), kind = DefinitionKind.Factory)))
    module.register(FactoryProvider(ComponentDefinition(scopeQualifier = Scopes.rootQualifier, primaryType = MaxOrdersViewModel::class, qualifier = null, definition = DashboardDefinitionFactory(28), kind = DefinitionKind.Factory)))
    module.register(FactoryProvider(ComponentDefinition(scopeQualifier = Scopes.rootQualifier, primaryType = ServiceErrorViewModel::class, qualifier = null, definition = DashboardDefinitionFactory(29), kind = DefinitionKind.Factory)))
    // Only this line uses di.DefinitionFactory instead of the aliased app.colordetail class, so
    // its argument 0 goes to a different factory class than the numbers on the lines around it.
    module.register(FactoryProvider(ComponentDefinition(scopeQualifier = Scopes.rootQualifier, primaryType = GenericErrorViewModel::class, qualifier = null, definition = DefinitionFactory(0), kind = DefinitionKind.Factory)))
    module.register(FactoryProvider(ComponentDefinition(scopeQualifier = Scopes.rootQualifier, primaryType = ColorLocaleViewModel::class, qualifier = null, definition = DashboardDefinitionFactory(19), kind = DefinitionKind.Factory)))
    module.register(FactoryProvider(ComponentDefinition(scopeQualifier = Scopes.rootQualifier, primaryType = ColorUpdateViewModel2::class, qualifier = null, definition = DashboardDefinitionFactory(20), kind = DefinitionKind.Factory)))
    module.register(FactoryProvider(ComponentDefinition(scopeQualifier = Scopes.rootQualifier, primaryType = InitialStateViewModel::class, qualifier = null, definition = DashboardDefinitionFactory(21), kind = DefinitionKind.Factory)))
}
