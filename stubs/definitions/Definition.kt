package definitions

/** Bridges for renamed library names, as ModelMapper imports them: Koin's BeanDefinition and its Kind. */
typealias Definition<T> = org.koin.core.definition.BeanDefinition<T>

typealias Kind = org.koin.core.definition.Kind
