// Stand-in for Airship's text lookup of a layout (Airship's layout engine is not served here), written from
// app/images/ActionDispatcher.kt case 18: a text given, else the string resource of the given name.
package app.ui

import android.content.Context

object TextResolver {
    @JvmStatic
    fun resolve(context: Context, text: String?, key: String?): String? {
        if (text != null || key == null) return text
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id != 0) context.getString(id) else null
    }
}
