package app.colordetail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.runtime.callComposable

/** A colour page's picture (ScreenLambda case 1): the colour it shows and its name. */
class JobScope(val color: Color, val name: String)

/**
 * The colour's picture, a tap runs [onClick] (ScreenLambda case 1), with the composer passed by
 * hand: [cornerRadius] in dp rounds it, and a non-zero [borderColor] (ARGB) outlines it.
 */
fun colorImage(state: JobScope, onClick: () -> Unit, cornerRadius: Float, borderColor: Long, composer: Composer, changed: Int) =
    callComposable(composer) {
        val shape = RoundedCornerShape(cornerRadius.dp)
        var modifier = Modifier.fillMaxWidth().aspectRatio(1f).background(state.color, shape)
        if (borderColor != 0L) modifier = modifier.border(1.dp, Color(borderColor.toInt()), shape)
        Box(modifier.clickable(onClick = onClick).semantics { contentDescription = state.name })
    }
