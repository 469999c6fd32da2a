// Bridges for renamed library internals: lottie-compose's loading of a composition's images and fonts
// from the app's assets (its own functions are private), handing on to Android's decoders.
package app.support.util

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.util.Base64
import com.airbnb.lottie.LottieComposition
import java.io.IOException

private fun folderPath(folder: String) = if (folder.isEmpty() || folder.endsWith("/")) folder else "$folder/"

/** Decodes each image the composition has no bitmap for: inline base64 data, else the file under [folder]. */
fun loadImages(context: Context, composition: LottieComposition, folder: String?) {
    for (asset in composition.images.values) {
        if (asset.hasBitmap()) continue
        val name = asset.fileName
        val bitmap = try {
            if (name.startsWith("data:") && name.indexOf("base64,") > 0) {
                val bytes = Base64.decode(name.substring(name.indexOf(',') + 1), Base64.DEFAULT)
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            } else if (!folder.isNullOrEmpty()) {
                context.assets.open(folderPath(folder) + name).use { BitmapFactory.decodeStream(it) }
            } else {
                null
            }
        } catch (e: IOException) {
            null
        }
        if (bitmap != null) asset.bitmap = bitmap
    }
}

/** Sets each font's typeface from the file "[folder][family][extension]" in the assets, in the font's style. */
fun loadFonts(context: Context, composition: LottieComposition, folder: String?, extension: String?) {
    for (font in composition.fonts.values) {
        val path = folderPath(folder ?: "fonts/") + font.family + (extension ?: ".ttf")
        val typeface = try {
            Typeface.createFromAsset(context.assets, path)
        } catch (e: RuntimeException) {
            continue
        }
        val style = font.style.lowercase()
        val bold = "bold" in style
        val italic = "italic" in style
        val flags = when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        font.typeface = if (typeface.style == flags) typeface else Typeface.create(typeface, flags)
    }
}
