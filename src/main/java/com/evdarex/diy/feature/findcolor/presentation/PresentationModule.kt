/*
 * Builds the findcolor presentation module: the top-level val creates a ColorConfigBuilder, and
 * configurePresentationModule registers four view models on it before the val is assigned. Each is
 * a Factory-kind ComponentDefinition in the root scope with no qualifier, wrapped in a
 * FactoryProvider. Their definitions come from di.DefinitionFactory with arguments 2 through 5.
 */
package com.evdarex.diy.feature.findcolor.presentation

import app.colordetail.ColorToolViewModel
import definitions.ComponentDefinition
import definitions.DefinitionKind
import di.DefinitionFactory
import app.findcolor.FindColorViewModel
import instances.FactoryProvider
import modules.ColorConfigBuilder
import modules.register
import registry.Scopes
import app.scene.VisualizerViewModel
import app.search.SearchViewModel

val presentationModule =
    ColorConfigBuilder().also { module ->
        configurePresentationModule(module)
    }

private fun configurePresentationModule(module: ColorConfigBuilder) {
    module.register(FactoryProvider(ComponentDefinition(scopeQualifier = Scopes.rootQualifier, primaryType = FindColorViewModel::class, qualifier = null, definition = DefinitionFactory(2), kind = DefinitionKind.Factory)))
    module.register(FactoryProvider(ComponentDefinition(scopeQualifier = Scopes.rootQualifier, primaryType = SearchViewModel::class, qualifier = null, definition = DefinitionFactory(3), kind = DefinitionKind.Factory)))
    module.register(FactoryProvider(ComponentDefinition(scopeQualifier = Scopes.rootQualifier, primaryType = VisualizerViewModel::class, qualifier = null, definition = DefinitionFactory(4), kind = DefinitionKind.Factory)))
    // ColorToolViewModel comes from the app.colordetail package, yet it is registered here with
    // di.DefinitionFactory rather than the app.colordetail factory that the dashboard module
    // aliases.
    module.register(FactoryProvider(ComponentDefinition(scopeQualifier = Scopes.rootQualifier, primaryType = ColorToolViewModel::class, qualifier = null, definition = DefinitionFactory(5), kind = DefinitionKind.Factory)))
}
