package com.evdarex.diy.feature.recommendations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.analytics.ScreenViewParams
import app.build.NetworkAvailability
import app.experience.ExperienceStore
import app.featureflags.DeepLinkHandler
import app.featureflags.ExteriorVisualizerFlag
import app.featureflags.UrlResolver
import app.build.AppDefinitions
import app.build.CoreDefinitions
import android.content.ContentResolver
import app.nav.deeplink.DeepLinkNavigator
import app.startup.TextState
import app.ui.util3.ApiEnvironment
import app.ui3.FragmentVisibilityTracker
import com.evdarex.diy.color.tools.KoinModuleKt.getColorToolsModules
import com.evdarex.diy.feature.recommendations.KoinModuleKt.getFeatureRecommendationsModules
import com.evdarex.diy.service.image.KoinModuleKt.getServiceImageModules
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import resources.ResourceProvider

/**
 * Loads the colour tools' Koin lists (recommendations, colour tools, user image) into the
 * application's Koin, with what they need of the app-level module that the application does not
 * load yet; the screen views reported go to [tracked].
 */
class ColorToolsTestKoin {
    val tracked = mutableListOf<ScreenViewParams>()

    init {
        loadKoinModules(
            getServiceImageModules() + getColorToolsModules() + getFeatureRecommendationsModules() + module {
                // As app.build.AppModuleFunction defines them (that module is not loaded yet).
                factory { CoreDefinitions(1)(this, it) as ContentResolver }
                single { DeepLinkNavigator(get(), get()) }
                single { AppDefinitions(4)(this, it) as NetworkAvailability }
                single { AppDefinitions(0)(this, it) as ExperienceStore }
                single { get<UrlResolver>() as DeepLinkHandler }
                factory { CoreDefinitions(29)(this, it) as ExteriorVisualizerFlag }
                single<ResourceProvider> { object : ResourceProvider { override fun track(params: ScreenViewParams) { tracked += params } } }
                single { ApiEnvironment() }
                single { TextState() }
                single { FragmentVisibilityTracker() }
            }
        )
    }

    companion object {
        /** A 200 x 150 photo whose left part (the [leftShare] of its width) is [left] and the rest [right]. */
        fun photo(left: Int, right: Int, leftShare: Float = 0.5f): Bitmap {
            val bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(right)
            canvas.drawRect(0f, 0f, 200 * leftShare, 150f, Paint().apply { color = left })
            return bitmap
        }

        /** [bitmap] written as a PNG file, as the photo picker or the camera hands one over. */
        fun photoFile(context: Context, bitmap: Bitmap): java.io.File =
            java.io.File(context.cacheDir, "picked.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        val NAVY = Color.parseColor("#1F2A44")
        val FOG = Color.parseColor("#8FA3AD")
    }
}
