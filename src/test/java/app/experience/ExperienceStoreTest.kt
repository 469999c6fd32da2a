/*
 * Checks how ExperienceStore picks the current experience from its inputs. The test writes
 * straight into its flows, cast to MutableStateFlow, and idles the main looper after each change
 * so the combined stateFlow updates. The steps run in order: the default Interior, an explicit
 * Exterior choice, a later paint filter, then a ResolveLoginContinuation on experienceFlow. That
 * last experience is also written to shared preferences.
 */
package app.experience

import android.app.Application
import android.content.SharedPreferences
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExperienceStoreTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Runs everything queued on Robolectric's main looper, which does not advance on its own.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The uploaded photo's experience comes first; without one the latest choice wins, and with
     * none it is Interior. The photo's experience is kept for the next start.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun theUploadedPhotoComesFirstThenTheLatestChoice() {
        ApplicationProvider.getApplicationContext<Application>()
        val koin = GlobalContext.get()
        val store = koin.get<ExperienceStore>()
        idle()
        assertEquals(InteriorExperience, store.stateFlow.value)

        store.updateExperience(ExteriorExperience)
        idle()
        assertEquals(ExteriorExperience, store.stateFlow.value)

        // A time one minute ahead of now, so this filter's choice is later than the Exterior
        // choice just made and takes over.
        val later = System.currentTimeMillis() + 60_000
        (store.paintFilterFlow as MutableStateFlow<Any?>).value = PaintFilter(InteriorExperience, later, true)
        idle()
        assertEquals(InteriorExperience, store.stateFlow.value)

        (store.experienceFlow as MutableStateFlow<Any?>).value = ResolveLoginContinuation(ExteriorExperience, 1L)
        idle()
        assertEquals(ExteriorExperience, store.stateFlow.value)
        // The photo's experience is stored under this key by its display name, "Exterior".
        assertEquals("Exterior", koin.get<SharedPreferences>().getString("last_user_image_visualization_experience", null))
    }
}
