package com.evdarex.diy.feature.findcolor.domain

import definitions.ComponentDefinition
import definitions.DefinitionKind
import di.DefinitionFactory
import org.koin.core.instance.SingleInstanceFactory
import modules.ColorConfigBuilder
import modules.register
import registry.Scopes
import app.session2.SuggestionLoader

val domainModule =
    ColorConfigBuilder().also { module ->
        configureDomainModule(module)
    }

private fun configureDomainModule(module: ColorConfigBuilder) {
    // Singleton kind and SingleInstanceFactory go together here. Changing one without the other leaves
    // the definition's kind and its provider disagreeing.
    module.register(SingleInstanceFactory(ComponentDefinition(scopeQualifier = Scopes.rootQualifier, primaryType = SuggestionLoader::class, qualifier = null, definition = DefinitionFactory(1), kind = DefinitionKind.Singleton)))
}
