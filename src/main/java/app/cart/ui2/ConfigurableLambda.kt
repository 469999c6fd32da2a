/*
 * Packs many unrelated single-argument callbacks into one Function1 class, and the id given at
 * construction picks which body runs. Each branch first casts its argument to the type that body
 * expects, so passing the wrong type for an id throws ClassCastException. Bodies include no-op
 * type checks returning Unit, predicates returning Boolean, a Modifier transform, and a query that
 * reads every row of the samples table into SampleRow objects. Ids with no branch of their own
 * fall to the last one. The id is the only state, so calls can come in any order.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.cart.ui2

import layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.b4_2
import com.evdarex.diy.service.favorites.domain.usecase.GigyaMissingJWTToken
import app.feature.tiles.FeatureTile
import app.forminput.Regions
import samplestorage.SampleRow
import n7.B0
import n7.b0
import n7.u0
import u3.a
import u3.u_2
import u3.y_2
import z1.y3_2

/** Single-argument lambdas sharing one class; [id] selects the body. */
class ConfigurableLambda(val id: Int) : Function1<Any, Any?> {
    /**
     * The return type depends on the id: Unit, Boolean, a Modifier, a List<SampleRow>, the
     * argument itself, or whatever a called helper returns, so each caller must know what its id
     * produces.
     */
    override fun invoke(p1: Any): Any? {
        return when (id) {
            // Cases 0 to 5, 9, 14, 15 and 25 to 27 only check the argument's type and return Unit.
            0 -> {
                p1 as y_2
                Unit
            }
            1 -> {
                p1 as y_2
                Unit
            }
            2 -> {
                p1 as y_2
                Unit
            }
            3 -> {
                p1 as y_2
                Unit
            }
            4 -> {
                p1 as y_2
                Unit
            }
            5 -> {
                p1 as y_2
                Unit
            }
            // Cases 6 and 8 run the same call with true and return its result.
            6 -> {
                p1 as y_2
                u_2.a.a(p1, true)
            }
            7 -> {
                p1 as FeatureTile
                p1.onClick()
            }
            8 -> {
                p1 as y_2
                u_2.a.a(p1, true)
            }
            9 -> {
                p1 as y_2
                Unit
            }
            // Cases 10 and 11 are true only when the throwable is an instance of the imported
            // token exception class, subclasses included.
            10 -> (p1 as Throwable) is GigyaMissingJWTToken
            11 -> (p1 as Throwable) is GigyaMissingJWTToken
            12 -> {
                p1 as String
                Unit
            }
            13 -> {
                p1 as String
                // False for an empty string or when Regions.isQuebec accepts it, true otherwise;
                // "" gives false without calling isQuebec, because || stops at the first true
                // operand.
                if (p1.isEmpty() || Regions.isQuebec(p1)) false else true
            }
            14 -> {
                p1 as y_2
                Unit
            }
            15 -> {
                p1 as y_2
                Unit
            }
            16 -> {
                p1 as Modifier
                // Same as RowScope.weight(0.5f) with fill = true
                val weight = 0.5f
                // With the fixed 0.5 the guard is skipped and the clamp to Float.MAX_VALUE leaves
                // 0.5, so the incoming modifier is followed by a weight element of 0.5 with fill
                // true.
                if (!(weight > 0.0)) {
                    k1.a_2.a("invalid weight; must be greater than zero")
                }
                p1.then(LayoutWeightElement(if (!(weight > Float.MAX_VALUE)) weight else Float.MAX_VALUE, true))
            }
            17 -> {
                p1 as Modifier
                // Same as RowScope.weight(0.5f) with fill = true
                val weight = 0.5f
                // Case 17 builds the same weighted modifier as case 16.
                if (!(weight > 0.0)) {
                    k1.a_2.a("invalid weight; must be greater than zero")
                }
                p1.then(LayoutWeightElement(if (!(weight > Float.MAX_VALUE)) weight else Float.MAX_VALUE, true))
            }
            // True for every y3_2 value except PartiallyExpanded; cases 19 and 21 behave the same
            // way.
            18 -> p1 as y3_2 != y3_2.PartiallyExpanded
            19 -> p1 as y3_2 != y3_2.PartiallyExpanded
            20 -> {
                p1 as n7.a_2
                val sql = "SELECT * FROM samples"
                // The statement is closed in the finally block, so it is released even when a read
                // throws.
                val stmt = p1.B0(sql)
                try {
                    // Each column name is resolved once, before the loop, and the result is reused
                    // for every row.
                    val sku_STATEMENT = b4_2.i(stmt, "sku")
                    val itemType_STATEMENT = b4_2.i(stmt, "itemType")
                    val basePrice_STATEMENT = b4_2.i(stmt, "basePrice")
                    val description_STATEMENT = b4_2.i(stmt, "description")
                    val color_STATEMENT = b4_2.i(stmt, "color")
                    val origin_STATEMENT = b4_2.i(stmt, "origin")
                    val _tmpResult = mutableListOf<SampleRow>()
                    // Each pass builds one SampleRow; if the condition is false at once, the loop
                    // never runs and an empty list is returned.
                    while (stmt.u0()) {
                        val sku = stmt.b0(sku_STATEMENT)
                        val itemType = stmt.b0(itemType_STATEMENT)
                        // basePrice is read with getDouble, while the other five columns are read
                        // with b0.
                        val basePrice = stmt.getDouble(basePrice_STATEMENT)
                        val description = stmt.b0(description_STATEMENT)
                        val color = stmt.b0(color_STATEMENT)
                        val origin = stmt.b0(origin_STATEMENT)
                        val element = SampleRow(sku, itemType, basePrice, description, color, origin)
                        _tmpResult.add(element)
                    }
                    _tmpResult
                } finally {
                    stmt.close()
                }
            }
            21 -> p1 as y3_2 != y3_2.PartiallyExpanded
            22 -> {
                p1 as r20.a_2
                // Case 22 returns 0 whatever the argument holds; case 23 returns the argument's a
                // property.
                0
            }
            23 -> {
                p1 as r20.a_2
                p1.a
            }
            // Case 24 returns the argument unchanged, so it only checks the type.
            24 -> p1 as coil3.compose.AsyncImagePainter.State
            25 -> {
                p1 as y_2
                Unit
            }
            26 -> {
                p1 as y_2
                Unit
            }
            27 -> {
                p1 as y_2
                Unit
            }
            28 -> {
                p1 as y_2
                // Case 28 passes the argument and a new u3.e_2 instance to the helper and returns
                // its result.
                u3.t_2.j.a(p1, u3.e_2())
            }
            else -> {
                // Every id not matched above, including negatives and values over 28, ends here
                // and expects a PreviewView.
                p1 as androidx.camera.view.PreviewView
                Unit
            }
        }
    }
}
