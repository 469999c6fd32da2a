package definitions

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

/** Bridge for renamed library names: Koin's BeanDefinition (one definition) and its Kind. */
typealias ComponentDefinition<T> = BeanDefinition<T>

typealias DefinitionKind = Kind
