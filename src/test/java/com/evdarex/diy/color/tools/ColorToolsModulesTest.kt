/*
 * Resolves every bean definition declared in four Koin module lists and reports each one that
 * fails. ColorToolsTestKoin prepares Koin, then the consult modules and a ThemeStore single are
 * loaded on top. Each definition is fetched by its primary type and qualifier. Errors are
 * collected as "type: error" strings, so a single assertion lists every failure at once.
 */
package com.evdarex.diy.color.tools

import androidx.test.core.app.ApplicationProvider
import com.evdarex.diy.color.tools.KoinModuleKt.getColorToolsModules
import com.evdarex.diy.feature.consult.KoinModuleKt.getFeatureConsultModules
import com.evdarex.diy.feature.recommendations.ColorToolsTestKoin
import com.evdarex.diy.feature.recommendations.KoinModuleKt.getFeatureRecommendationsModules
import com.evdarex.diy.service.image.KoinModuleKt.getServiceImageModules
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import state.ThemeStore

@RunWith(RobolectricTestRunner::class)
class ColorToolsModulesTest {
    @After
    fun tearDown() = stopKoin()

    /** Every definition of the colour tools' Koin lists resolves, dependencies and all. */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionOfTheColourToolsResolves() {
        ApplicationProvider.getApplicationContext<android.app.Application>()
        ColorToolsTestKoin()
        loadKoinModules(getFeatureConsultModules() + module { single { ThemeStore() } })
        val koin = getKoin()
        val lists = getServiceImageModules() + getColorToolsModules() + getFeatureRecommendationsModules() + getFeatureConsultModules()
        // distinct() is needed because one definition can be bound under several mapping keys.
        // Without it, that definition would be resolved and reported more than once.
        val failures = lists.flatMap { it.mappings.values }
            .map { it.beanDefinition }
            .distinct()
            .mapNotNull { definition ->
                runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) }
                    .exceptionOrNull()?.let { "${definition.primaryType.qualifiedName}: $it" }
            }
        // Comparing against an empty list makes a failure print every collected message.
        assertEquals(emptyList<String>(), failures)
    }
}
