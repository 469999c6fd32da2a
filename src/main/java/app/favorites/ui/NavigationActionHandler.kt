/*
 * Performs one navigation step chosen by actionType, either through navigator.f or on a builder
 * passed in. Branches 0 and 1 open a colour's detail from a NamedItem, branch 2 opens a collection
 * group by its String, and 3 and every other value set up the builder. Each branch returns Unit.
 */
package app.favorites.ui

import app.colors.NamedItem
import app.colors.navigation.ColorsDirections
import app.colors.swatch.toColorSwatchDisplayModel
import app.swatches.navigation.SwatchDirections
import app.value.ValueUtils

class NavigationActionHandler(
    private val actionType: Int,
    private val navigator: u6.q_2
) : Function1<Any, Any> {

    override operator fun invoke(p1: Any): Any {
        when (actionType) {
            0 -> {
                val colorDetail = p1 as NamedItem
                // Here the identifier comes from the swatch display model built from the item,
                // while branch 1 uses the item's own identifier. Both send the colour as hex from
                // ValueUtils.
                val columnOrder = colorDetail.toColorSwatchDisplayModel().identifier
                navigator.f(
                    SwatchDirections.ToColorDetail(
                        identifier = columnOrder,
                        colorTaxonomyHex = ValueUtils.toHex(colorDetail.color)
                    )
                )
                return kotlin.Unit
            }
            1 -> {
                val colorDetail = p1 as NamedItem
                val columnOrder = colorDetail.identifier
                navigator.f(
                    ColorsDirections.ToColorDetail(
                        identifier = columnOrder,
                        colorTaxonomyHex = ValueUtils.toHex(colorDetail.color)
                    )
                )
                return kotlin.Unit
            }
            2 -> {
                navigator.f(ColorsDirections.ToCollectionGroup(p1 as String))
                return kotlin.Unit
            }
            3 -> {
                val builder = p1 as u6.h0_2
                // Branch 3 and the else branch differ only in the flag set on the b0.h_2 builder,
                // false here and true there, which is then copied into builder.e.
                builder.c = true
                builder.d = fo.b.m(navigator.b_3.g()).v0.a
                val popUpToBuilder = b0.h_2()
                popUpToBuilder.a = false
                builder.e = popUpToBuilder.a
                return kotlin.Unit
            }
            else -> {
                val builder = p1 as u6.h0_2
                builder.c = true
                builder.d = fo.b.m(navigator.b_3.g()).v0.a
                val popUpToBuilder = b0.h_2()
                popUpToBuilder.a = true
                builder.e = popUpToBuilder.a
                return kotlin.Unit
            }
        }
    }
}
