/*
 * Registers a Koin module where SessionStore and MediaCache are shared singletons, while each
 * FileCacheStore request builds a new instance.
 */
package com.evdarex.diy.service.samples.domain

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import samples.FileCacheStore
import samples.MediaCache
import samples.SessionStore

val domainModule = module {
    singleOf(::SessionStore)
    singleOf(::MediaCache)
    factoryOf(::FileCacheStore)
}
