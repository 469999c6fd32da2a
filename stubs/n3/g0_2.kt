// Bridge for an obfuscated helper name (com/bumptech/glide/d_2.kt's w): y(role) is the Android view class
// that stands for a Compose role's number (u3's a) in a view structure, or null for one with none.
package n3

object g0_2 {
    @JvmStatic
    fun y(role: Int): String? = when (role) {
        0 -> "android.widget.Button"
        1 -> "android.widget.CheckBox"
        3 -> "android.widget.RadioButton"
        5 -> "android.widget.ImageView"
        6 -> "android.widget.Spinner"
        else -> null
    }
}
