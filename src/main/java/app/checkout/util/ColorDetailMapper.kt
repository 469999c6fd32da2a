/*
 * Converts one colour-service model into the entity stored in the local colorDetails table. Most
 * fields copy across unchanged, and each nested colour list becomes a list of colour numbers.
 */
package app.checkout.util

import app.colormodel.ColorDetailBaseEntity
import colorutil.isDarkColor
import com.evdarex.diy.service.colors.data.datasource.api.model.ColorDetailApiModel

/** Maps a colour detail from the colour service to its row in the local colorDetails table. */
object ColorDetailMapper {
    /**
     * Null coordinating and similar colour lists become empty lists. isDark is false for an empty
     * hex and otherwise comes from isDarkColor. locationNumber and stockImageUrl are always set
     * empty here.
     */
    fun toEntity(model: ColorDetailApiModel) = ColorDetailBaseEntity(
        id = model.id,
        identifier = model.colorNumber,
        colorNumberDisplay = model.colorNumberDisplay,
        coordinatingColors = model.coordinatingColors.orEmpty().map { it.number },
        lrv = model.lrv,
        brandKey = model.brandKey,
        red = model.red,
        green = model.green,
        blue = model.blue,
        hue = model.hue,
        saturation = model.saturation,
        lightness = model.lightness,
        hex = model.hex,
        isDark = model.hex.isNotEmpty() && model.hex.isDarkColor(),
        similarColors = model.similarColors.orEmpty().map { it.number },
        stripColors = ArrayList(model.colorStripColors.map { it.number }),
        ignore = model.ignore,
        status = model.status,
        isExterior = model.isExterior,
        isInterior = model.isInterior,
        locationNumber = "",
        stockImageUrl = ""
    )
}
