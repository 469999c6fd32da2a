package modules

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

/** Bridge for a renamed library name: Koin's Module (a feature's list of definitions). */
typealias ColorConfigBuilder = Module

/** Bridge for a renamed library member: adds a definition's factory to the module, under its type. */
@OptIn(KoinInternalApi::class)
fun Module.register(factory: InstanceFactory<*>) = indexPrimaryType(factory)
