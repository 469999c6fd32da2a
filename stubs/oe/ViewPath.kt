// Stand-in for an obfuscated SDK's view-path model (com/bumptech/glide/d_2.kt's k, which finds the views
// a path names): f_2 one path element (a the class name, "." or ".."; b the index among visible
// siblings, -1 for any; c the view id; d the text, e the tag, f the content description, g the hint;
// h the bits of e_2 saying which of them must match); h_2 reads a view's text (i) and hint (g).
package oe

import android.view.View
import android.widget.TextView

class f_2(
    @JvmField val a: String,
    @JvmField val b: Int = -1,
    @JvmField val c: Int = View.NO_ID,
    @JvmField val d: String? = null,
    @JvmField val e: String? = null,
    @JvmField val f: String? = null,
    @JvmField val g: String? = null,
    @JvmField val h: Int = 0,
)

enum class e_2 {
    ID,
    TEXT,
    DESCRIPTION,
    HINT,
    TAG;

    fun a(): Int = 1 shl ordinal
}

object h_2 {
    @JvmStatic
    fun i(view: View): String? = (view as? TextView)?.text?.toString()

    @JvmStatic
    fun g(view: View): String? = (view as? TextView)?.hint?.toString()
}
