// Bridges for obfuscated names (com/bumptech/glide/d_2.kt's w): Compose's autofill content data type
// (c_2), content type (k_2) and its kinds (j_2, b the password).
package p2

import androidx.compose.ui.autofill.ContentType

typealias c_2 = androidx.compose.ui.autofill.ContentDataType
typealias k_2 = ContentType

object j_2 {
    @JvmField
    val b: ContentType = ContentType.Password
}
