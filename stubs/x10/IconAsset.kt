// Stand-in for an Airship layout icon (not served here; app/adapters/MultiTypeAdapter.kt): a
// drawable resource, dimmed when its view is disabled and tinted when a tint is given.
package x10

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

class IconAsset(private val resId: Int) {
    fun toDrawable(context: Context, enabled: Boolean, tint: Int?): Drawable? {
        val drawable = ContextCompat.getDrawable(context, resId)?.mutate() ?: return null
        if (tint != null) drawable.setTint(tint)
        drawable.alpha = if (enabled) 255 else 97
        return drawable
    }
}
