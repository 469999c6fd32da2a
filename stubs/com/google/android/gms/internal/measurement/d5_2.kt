// Bridge for an obfuscated name, a merged class of helpers: b(modifier, alpha) is Compose's Modifier.alpha
// (com/bumptech/glide/f_2.kt); c(builder, count) appends count SQL placeholders "?" joined by commas
// (Room's appendPlaceholders; the colour catalogue's queries); g(key) is a key's serialized form, whose
// o() is its bytes (app/ui/util/ViewUtilsKt.kt's getPublicKeyBytes).
package com.google.android.gms.internal.measurement

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object d5_2 {
    @JvmStatic fun b(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    @JvmStatic fun c(builder: StringBuilder, count: Int) = androidx.room.util.appendPlaceholders(builder, count)

    @JvmStatic fun g(key: app.keys.PrivateKeyHolder): SerializedKey = SerializedKey(key.keyData)

    class SerializedKey(private val data: ByteArray) {
        fun o(): ByteArray = data.copyOf()
    }
}
