package app.colors.loader

import android.app.Application
import app.colors.data.ColorSummary
import app.experience.AuthProvider
import colorservice.ColorService
import com.evdarex.diy.service.colors.data.dataModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.result.Success
import retrofit2.Retrofit
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ColorCatalogTest {
    private val outside = module {
        single<AuthProvider> { object : AuthProvider { override fun resolveLocale(): Locale = Locale.US } }
        single { Retrofit.Builder().baseUrl("http://127.0.0.1:9/").build() }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun colourSummariesComeFromTheBundledDatabase() = runBlocking {
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(dataModule, outside) }
        val service = GlobalContext.get().get<ColorService>()

        val outcome = service.fetchSummaries(arrayOf("SW6001", "SW6602"))

        val names = ((outcome as Success).value as List<*>).map { (it as ColorSummary).name }
        assertEquals(listOf("Harbor Fog", "Chalk Cloud"), names)
        assertEquals(12, service.countItems())
    }
}
