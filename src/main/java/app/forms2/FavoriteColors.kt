package app.forms2

import androidx.compose.ui.graphics.Color
import app.colors.data.ColorDetail
import app.math.MathUtils
import app.scoring.SavedFavoritesModel

/**
 * A saved colour as the colour lists show it, from its details: text on a dark colour is white,
 * on any other black (as the saved colours' list builds it).
 */
fun convert(colorDetail: ColorDetail, isSelected: Boolean): SavedFavoritesModel =
    SavedFavoritesModel(
        id = colorDetail.id,
        name = colorDetail.name,
        isSelected = isSelected,
        swNumber = colorDetail.identifier,
        labelColor = if (colorDetail.isDark) Color.White else Color.Black,
        color = MathUtils.parseHexColor(colorDetail.hex)
    )
