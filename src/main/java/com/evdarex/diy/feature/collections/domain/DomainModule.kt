/*
 * Registers the collections domain types in Koin. The cache is a single instance, so every object
 * built with it shares one cache. Every other binding is a factory that builds a new object on
 * each injection, with constructor arguments resolved from the graph by type.
 */
package com.evdarex.diy.feature.collections.domain

import collections.CollectionsCache
import collections.CollectionsFactory
import collections.CollectionsFactoryImpl
import collections.CollectionsGateway
import collections.CollectionsGatewayImpl
import collections.CollectionsRepository
import collections.CollectionsRepositoryImpl
import collections.CollectionsService
import collections.CollectionsServiceImpl
import collections.GetCollectionsUseCase
import collections.GetCollectionsUseCaseImpl
import collections.SaveCollectionUseCase
import collections.SaveCollectionUseCaseImpl
import org.koin.dsl.module

val domainModule = module {

    // As the only single, this one cache is shared by every repository, use case, service or
    // gateway that receives it.
    single { CollectionsCache() }

    factory<CollectionsFactory> { CollectionsFactoryImpl(get()) }
    factory<CollectionsRepository> { CollectionsRepositoryImpl(get()) }

    // Each get() is resolved at creation time. A type with no binding in the loaded modules fails
    // then, not at startup.
    factory<SaveCollectionUseCase> { SaveCollectionUseCaseImpl(get(), get()) }
    factory<GetCollectionsUseCase> { GetCollectionsUseCaseImpl(get(), get()) }

    factory<CollectionsService> { CollectionsServiceImpl(get(), get()) }

    factory<CollectionsGateway> { CollectionsGatewayImpl(get(), get()) }

}
