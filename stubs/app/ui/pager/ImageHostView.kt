// Stand-in for Airship's image view host of a layout (Airship's layout engine is not served here), written
// from app/images/ActionDispatcher.kt case 18, which builds its image: the host's model (the image's view
// id and its description, as text or as the name of a string resource) and its context.
package app.ui.pager

import android.content.Context
import android.widget.FrameLayout

class ImageHostView(context: Context, @JvmField val config: ImageHostConfig) : FrameLayout(context)

class ImageHostConfig(@JvmField val viewId: Int, private val text: String?, private val key: String?) {
    class Description(@JvmField val text: String?, @JvmField val key: String?)

    /** The description as given, or [fallback] where it has no text. */
    fun resolveDescription(context: Context, fallback: String?): Description = Description(text ?: fallback, key)
}
