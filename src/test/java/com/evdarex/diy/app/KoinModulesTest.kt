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
                runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) }
                    .exceptionOrNull()?.let { "${definition.primaryType.qualifiedName} ${definition.qualifier ?: ""}: $it" }
            }
        assertEquals(emptyList<String>(), failures)
    }
}
