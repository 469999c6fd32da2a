package calculation

import android.graphics.Bitmap

/** One main colour of a photo and the share of the photo's pixels (0..1) that it stands for. */
data class PaletteColor(val lab: Lab, val share: Float)

/**
 * Finds a photo's main colours: samples it on a grid of at most [SAMPLES] x [SAMPLES] pixels and
 * groups the samples by k-means in Lab, which keeps colours that look alike together.
 */
object PhotoPalette {
    private const val SAMPLES = 48
    private const val ITERATIONS = 12

    /** The photo's [count] main colours (fewer for a photo with fewer distinct colours), largest share first. */
    fun mainColors(photo: Bitmap, count: Int): List<PaletteColor> = mainColors(sample(photo), count)

    /** The same for pixels already sampled (0xRRGGBB each). */
    fun mainColors(pixels: IntArray, count: Int): List<PaletteColor> {
        if (pixels.isEmpty() || count <= 0) return emptyList()
        val points = pixels.map { Lab.fromRgb(it and 0xFFFFFF) }
        var centers = firstCenters(points, count)
        var assignment = IntArray(points.size)
        repeat(ITERATIONS) {
            assignment = IntArray(points.size) { i -> nearest(points[i], centers) }
            centers = centers.indices.map { c ->
                val members = points.filterIndexed { i, _ -> assignment[i] == c }
                if (members.isEmpty()) centers[c] else Lab(members.sumOf { it.l } / members.size, members.sumOf { it.a } / members.size, members.sumOf { it.b } / members.size)
            }
        }
        return centers.indices
            .map { c -> PaletteColor(centers[c], assignment.count { it == c }.toFloat() / points.size) }
            .filter { it.share > 0f }
            .sortedByDescending { it.share }
    }

    private fun sample(photo: Bitmap): IntArray {
        val stepX = maxOf(1, photo.width / SAMPLES)
        val stepY = maxOf(1, photo.height / SAMPLES)
        val pixels = ArrayList<Int>()
        for (y in stepY / 2 until photo.height step stepY) {
            for (x in stepX / 2 until photo.width step stepX) {
                pixels.add(photo.getPixel(x, y))
            }
        }
        return pixels.toIntArray()
    }

    /** Farthest-point seeding: the first sample, then each time the sample farthest from the centres so far. */
    private fun firstCenters(points: List<Lab>, count: Int): List<Lab> {
        val centers = mutableListOf(points.first())
        while (centers.size < count) {
            val farthest = points.maxByOrNull { p -> centers.minOf { it.distanceTo(p) } } ?: break
            if (centers.minOf { it.distanceTo(farthest) } == 0.0) break
            centers.add(farthest)
        }
        return centers
    }

    private fun nearest(point: Lab, centers: List<Lab>): Int = centers.indices.minByOrNull { centers[it].distanceTo(point) }!!
}
