/*
 * Checks, under Robolectric with a bare Application, that resource ids written as raw integers
 * resolve to resources of the type their callers expect, and that format strings accept the
 * arguments their callers pass. The first test maps each id to the type name Android reports for
 * it, then reads some of those ids as values. The second formats named R.string entries and
 * compares the results.
 */
package com.evdarex.diy.res

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.evdarex.diy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FixedIdResourcesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Raw ids the code holds (ConsultFragment, SamplesCartFragment, ColorFamilyIcons, ...) resolve with the type their call uses. */
    @Test
    fun numericIdsResolveToResourcesOfTheirType() {
        val ids = mapOf(
            2132018302 to "string", 2132018303 to "string", 2132017220 to "string", 2132018121 to "string",
            2131886083 to "plurals",
            2131230949 to "drawable", 2131231141 to "drawable", 2131231246 to "drawable",
            2130968676 to "attr", 2130970058 to "attr",
        )
        // Each failing assertion names its id as eight hex digits, so the bad entry can be found
        // in the map.
        ids.forEach { (id, type) -> assertEquals("0x%08x".format(id), type, context.resources.getResourceTypeName(id)) }
        // The consult page opens on this machine and its WebView stays on the page's own host.
        val url = Uri.parse(context.getString(2132018302))
        assertEquals("127.0.0.1", url.host)
        // The second string must equal the host of the first string's URL exactly, so changing the
        // host in one string and not the other fails here.
        assertEquals(url.host, context.getString(2132018303))
        // The first 2 picks the plural form and the second fills its placeholder; uppercasing
        // makes the check ignore the string's letter case.
        assertEquals("2 SAMPLES", context.resources.getQuantityString(2131886083, 2, 2).uppercase())
    }

    /** Strings the code formats take exactly the arguments their callers pass. */
    @Test
    fun formattedStringsTakeTheirCallersArguments() {
        val version = context.getString(R.string.formatted_version_name, "1.2", 34)
        assertTrue(version, "1.2" in version && "34" in version)
        assertEquals("evdarex://diy/camera?flowOrigination=GALLERY", context.getString(R.string.camera_link_for_nav_controller, "GALLERY"))
        // This link holds a literal {groupIdentifier} placeholder rather than a format argument,
        // so the test fills it by text replacement.
        assertEquals("evdarex://diy/colorCollection/whites",
            context.getString(R.string.color_collection_link_for_nav_graph).replace("{groupIdentifier}", "whites"))
        val bold = context.getString(R.string.sync_colors_now_text_cta_bold)
        // The bold part is passed in as the argument and must appear whole in the formatted
        // sentence.
        assertTrue(context.getString(R.string.sync_colors_now_text_cta, bold).contains(bold))
    }
}
