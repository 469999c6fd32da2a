/*
 * Checks the recommendation math in three steps. Lab.fromRgb is compared with known sRGB values.
 * PhotoPalette.mainColors groups pixels into main colours with their shares.
 * PaintMatching.nearestPaints maps those colours to the nearest paints, adding up shares per
 * paint.
 */
package calculation

import app.colormodel.ColorSummaryEntityModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RecommendationCalculationTest {
    @Test
    fun labValuesOfKnownSrgbColours() {
        val white = Lab.fromRgb(0xFFFFFF)
        assertEquals(100.0, white.l, 0.01)
        assertEquals(0.0, white.a, 0.01)
        assertEquals(0.0, white.b, 0.01)
        assertEquals(0.0, Lab.fromRgb(0x000000).l, 0.01)
        val red = Lab.fromRgb(Lab.parseHex("#FF0000"))
        assertEquals(53.24, red.l, 0.05)
        assertEquals(80.09, red.a, 0.05)
        assertEquals(67.20, red.b, 0.05)
        // distanceTo is the straight-line distance: sqrt(3² + 4² + 0²) = 5.
        assertEquals(Lab(50.0, 0.0, 0.0).distanceTo(Lab(53.0, 4.0, 0.0)), 5.0, 1e-9)
    }

    @Test
    fun mainColoursAreGroupedWithTheirSharesLargestFirst() {
        // Three quarters near-navy (two close shades), one quarter pale yellow.
        val pixels = IntArray(300) { if (it % 2 == 0) 0x1F2A44 else 0x202B46 } + IntArray(100) { 0xF3E5AB }
        // Of 400 pixels, the 300 dark ones in two close shades form one group at 300/400 = 0.75,
        // and the 100 yellow ones form the other at 0.25. The larger share comes first.
        val palette = PhotoPalette.mainColors(pixels, 2)
        assertEquals(2, palette.size)
        assertEquals(0.75f, palette[0].share, 0.001f)
        assertEquals(0.25f, palette[1].share, 0.001f)
        // The group's colour lies within 2 Lab units of navy, between its two shades.
        assertTrue(palette[0].lab.distanceTo(Lab.fromRgb(0x1F2A44)) < 2)
        // A photo of one colour has one main colour, however many are asked for.
        assertEquals(1, PhotoPalette.mainColors(IntArray(50) { 0x8FA3AD }, 6).size)
    }

    @Test
    fun paintsNearestToTheMainColoursAreRecommendedByShare() {
        val paints = listOf(paint("NAVY", "#1F2A44"), paint("FOG", "#8FA3AD"), paint("BUTTER", "#F3E5AB"), paint("RED", "#B22222"))
        val palette = listOf(
            PaletteColor(Lab.fromRgb(0x8CA0AA), 0.4f),
            PaletteColor(Lab.fromRgb(0xF0E2A8), 0.3f),
            PaletteColor(Lab.fromRgb(0x92A6B0), 0.2f), // also nearest to FOG: its share adds to FOG's
            PaletteColor(Lab.fromRgb(0x222D47), 0.1f),
        )
        // Each palette colour gives its share to its nearest paint: FOG 0.4 + 0.2 = 0.6, BUTTER
        // 0.3, NAVY 0.1. The top two by share are kept.
        val recommended = PaintMatching.nearestPaints(palette, paints, 2)
        assertEquals(listOf("FOG", "BUTTER"), recommended.map { it.identifier })
        assertEquals(0.6f, recommended[0].share, 0.001f)
        assertEquals("Paint FOG", recommended[0].name)
        // Asking for five returns only the three paints that got a share. RED, nearest to none, is
        // left out.
        assertEquals(listOf("FOG", "BUTTER", "NAVY"), PaintMatching.nearestPaints(palette, paints, 5).map { it.identifier })
        // No paints gives an empty result, not an error.
        assertTrue(PaintMatching.nearestPaints(palette, emptyList(), 4).isEmpty())
    }

    /**
     * Names are "Paint " plus the identifier, so the test can see the name carried into the
     * result.
     */
    private fun paint(identifier: String, hex: String) =
        ColorSummaryEntityModel(0, 0, identifier, "Paint $identifier", hex, false, "", "", "", arrayListOf())
}
