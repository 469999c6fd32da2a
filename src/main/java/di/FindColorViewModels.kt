package di

import app.findcolor.FindColorViewModel
import app.search.SearchViewModel
import definitions.ComponentDefinition
import definitions.DefinitionKind
import instances.FactoryProvider
import modules.ColorConfigBuilder
import modules.register
import registry.Scopes

/**
 * The find-a-colour view models whose classes are in the build, registered as the feature's
 * presentation module (feature/findcolor/presentation/PresentationModule.kt) registers them; that
 * module also names the visualizer's and the colour tool's view models, which are not in the build yet.
 */
val findColorViewModelsModule =
    ColorConfigBuilder().also { module ->
        module.register(FactoryProvider(ComponentDefinition(scopeQualifier = Scopes.rootQualifier, primaryType = FindColorViewModel::class, qualifier = null, definition = DefinitionFactory(2), kind = DefinitionKind.Factory)))
        module.register(FactoryProvider(ComponentDefinition(scopeQualifier = Scopes.rootQualifier, primaryType = SearchViewModel::class, qualifier = null, definition = DefinitionFactory(3), kind = DefinitionKind.Factory)))
    }
