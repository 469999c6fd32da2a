/*
 * Builds the color detail page for one identifier. It fetches the color itself, then asks the
 * list, field and value sources for its strip colors, coordinating colors and similar colors, each
 * of which fetches the color again before loading the related ones. Related colors are reduced to
 * BasicColorDetails, and everything is merged into one ColorDetailPageModel through copyWith. Only
 * the first fetch can make the call fail; a related lookup that fails just leaves its list empty.
 */
package app.colordetail5

import app.color.data.ColorDetailBatchLoader
import app.colors.BasicColorDetails
import app.colors.ColorDetailPageModel
import app.colors.ColorDetailsPageModel
import app.colors.copyWith
import com.evdarex.diy.feature.colorDetail.domain.colordetails.NoDetailsAvailable
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success

internal class ColorDetailRepository(
    private val apiSource: ColorDetailBatchLoader,
    private val listSource: ColorDetailListSource,
    private val fieldSource: ColorDetailFieldSource,
    private val valueSource: ColorDetailValueSource,
) : ProfileViewModelDeps {

    override suspend fun loadColorDetails(identifier: String): Outcome<ColorDetailsPageModel> {

        val result = apiSource
            .getColorDetails(listOf(identifier))

        // An empty Success and a Failure both become NoDetailsAvailable, so the original error is
        // not passed on to the caller.
        val colorDetail = when (result) {
            is Success -> {
                result
                    .value
                    .firstOrNull()
                    ?: return Failure(NoDetailsAvailable())
            }

            is Failure -> {
                return Failure(NoDetailsAvailable())
            }
        }

        // Related lookups use the identifier the loader returned, while the selection below
        // compares against the requested identifier.
        val currentColorIdentifier = colorDetail.identifier

        val previews = listSource
            .fetchDetailMapped(currentColorIdentifier)

        val coordinatingColors = fieldSource
            .fetchDetailList(currentColorIdentifier)
            .map { detail ->
                BasicColorDetails(
                    identifier = detail.identifier,
                    color = detail.hex.toHexColor(),
                    name = detail.name,
                    isDark = detail.isDark,
                    isSelected = false,
                )
            }

        val similarColors = valueSource
            .fetchDetailItems(currentColorIdentifier)
            .map { detail ->
                BasicColorDetails(
                    identifier = detail.identifier,
                    color = detail.hex.toHexColor(),
                    name = detail.name,
                    isDark = detail.isDark,
                    isSelected = false,
                )
            }

        // Taken from previews in the same order, so each image lines up with the preview at the
        // same index.
        val previewStockImages = previews
            .map { it.stockImageUrl }

        // Among the previews, isSelected is true only where the identifier equals the one
        // requested; for example, requesting "X" selects the preview with identifier "X" and none
        // if no preview has it, while coordinating and similar colors are never selected.
        val responseModel = ColorDetailPageModel(
            identifier = currentColorIdentifier,
            name = colorDetail.name,
            hexCode = colorDetail.hex.toHexColor(),
            lightReflectanceScore = try {
                // If lrv can't be parsed as a float, the score is an empty string instead of the
                // whole load failing.
                colorDetail.lrv.toFloat().roundToLRV().toString()
            } catch (e: NumberFormatException) {
                ""
            },
            locationNumber = colorDetail.locationNumber,
            collections = colorDetail.collections,
            colorFamilyNames = colorDetail.colorFamilyNames,
            description = colorDetail.description,
            isLightShade = colorDetail.isDark,
            hex = colorDetail.hex,
            isShippedForExterior = colorDetail.isExterior,
            isShippedForInterior = colorDetail.isInterior,
            red = colorDetail.red,
            green = colorDetail.green,
            blue = colorDetail.blue,
        ).copyWith(
            colorPreviews = previews
                .map { detail ->
                    BasicColorDetails(
                        identifier = detail.identifier,
                        color = detail.hex.toHexColor(),
                        name = detail.name,
                        isDark = detail.isDark,
                        isSelected = detail.identifier == identifier,
                    )
                },
            previewStockImages = previewStockImages,
            coordinatingColors = coordinatingColors,
            similarColors = similarColors,
            colorStockImage = colorDetail.stockImageUrl,
        )

        return Success(responseModel)
    }

}
