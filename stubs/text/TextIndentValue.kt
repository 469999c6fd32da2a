package text

import androidx.compose.ui.text.style.LineHeightStyle

/** Bridge for a renamed name: Compose's LineHeightStyle from its alignment's top ratio and its trim's bits. */
class TextIndentValue(alignment: Float, trim: Int) {
    val style: LineHeightStyle = LineHeightStyle(
        LineHeightStyle.Alignment(alignment),
        when (trim) {
            1 -> LineHeightStyle.Trim.FirstLineTop
            16 -> LineHeightStyle.Trim.LastLineBottom
            17 -> LineHeightStyle.Trim.Both
            else -> LineHeightStyle.Trim.None
        },
    )
}
