package com.evdarex.diy.app

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import app.di.appModules
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KoinModulesTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Every definition of every module the application loads resolves, dependencies and all (the
     * workers, which WorkManager creates with their parameters, run in ColorSyncWorkTest).
     */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionTheApplicationLoadsResolves() {
        ApplicationProvider.getApplicationContext<Application>()
        val koin = GlobalContext.get()
        val failures = appModules.flatMap { module -> module.mappings.values }
            .map { it.beanDefinition }
            .distinct()
            .filter { it.primaryType != ListenableWorker::class }
            .mapNotNull { definition ->
                // The named DataStore factory builds a store for the file name it is given.
                val parameters = if (definition.qualifier == named("dataStoreFactory")) parametersOf("koin-modules-test") else null
                runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) { parameters ?: parametersOf() } }
                    .exceptionOrNull()?.let { e ->
                        "${definition.primaryType.qualifiedName} ${definition.qualifier ?: ""}: ${generateSequence(e) { it.cause }.last()}"
                    }
            }
        assertEquals(emptyList<String>(), failures)
    }
}
