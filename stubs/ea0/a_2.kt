package ea0

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Bridge for an obfuscated name: Koin's Scope, as the definitions are handed it. */
typealias a_2 = Scope

/** Koin's get by class: the instance of [clazz] under [qualifier] that this scope resolves. */
fun a_2.a(qualifier: Qualifier?, parameters: ParametersDefinition?, clazz: KClass<*>): Any? =
    get<Any?>(clazz, qualifier, parameters)
