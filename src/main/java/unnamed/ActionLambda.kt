/*
 * Maps the integer kind, fixed at construction, to one of about thirty small one-argument bodies.
 * Each invoke runs only that branch and casts its argument to the type the branch expects, so an
 * argument of the wrong type throws. Several kinds have identical bodies (7 and 8; 9, 11 and 19;
 * 10 and 12; 14 and 15; 23 and 25), so editing one of them leaves its twins unchanged.
 */
package unnamed

import a60.m
import android.location.Location
import androidx.compose.foundation.layout.LayoutWeightElement
import app.colors.BrandColors
import app.colors.NamedItem
import atd.k.ChallengeResult
import atd.k.getTransactionStatus
import com.urbanairship.Airship
import com.urbanairship.UALog
import kotlinx.serialization.json.JsonObject
import v2.l0
import v2.p_2
import app.ui.lambda.y3_2

/** Several small lambdas share this class; [kind] selects the body that runs. */
class ActionLambda(
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Instances built this way get kind 21, whose body always throws, and the argument is not
     * kept.
     */
    constructor(ignored: j4.e_2) : this(21)

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> Unit
        1 -> {
            val event = value as i50.a_2
            var isAirshipReady = true
            if (!(Airship.b.value as Boolean)) {
                val lock = Airship.e
                lock.lock()
                // The read sits in try/finally so the lock is released even if reading throws.
                val flying = try {
                    Airship.f
                } finally {
                    lock.unlock()
                }
                if (!flying) {
                    // Blocks until the wait started by the coroutine finishes
                    isAirshipReady = k50.c0.E(n40.j_2.u0, fx.c1_2(event, null, 5)) as Boolean
                }
            }
            // Returns null instead of calling Airship.g() when the blocking call reported false.
            if (isAirshipReady) Airship.g() else null
        }
        2 -> {
            val result = value as j40.n_2
            val outcome = result.u0
            // A null result here selects the success path, which logs at verbose level; anything
            // else is logged at error level with the error attached.
            val error = j40.n_2.a(outcome)
            if (error == null) {
                UALog.v(null, a40.l_2(outcome as Unit, 0))
            } else {
                UALog.e(error, a40.c_2(1))
            }
            Unit
        }
        3 -> {
            val serializer = value as x50.a_2
            // Registers five names in a fixed order, each paired with a different a40.c_2 index
            // from 3 to 7.
            x50.a_2.a(serializer, "JsonPrimitive", m(a40.c_2(3)))
            x50.a_2.a(serializer, "JsonNull", m(a40.c_2(4)))
            x50.a_2.a(serializer, "JsonLiteral", m(a40.c_2(5)))
            x50.a_2.a(serializer, "JsonObject", m(a40.c_2(6)))
            x50.a_2.a(serializer, "JsonArray", m(a40.c_2(7)))
            Unit
        }
        4 -> {
            val entry = value as Map.Entry<Any?, Any?>
            JsonObject.a(entry)
        }
        5 -> {
            val utilsKt = value as Location
            ChallengeResult.b(utilsKt)
        }
        6 -> {
            val utilsKt = value as Location
            getTransactionStatus.b(utilsKt)
        }
        7 -> {
            // With the weight fixed at 1f the check passes and the clamp keeps 1f, so the element
            // always gets weight 1 with fill set.
            val weight = 1f
            if (!(weight > 0.0)) {
                k1.a_2.a("invalid weight; must be greater than zero")
            }
            LayoutWeightElement(
                weight = if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight,
                fill = true
            )
        }
        8 -> {
            val weight = 1f
            if (!(weight > 0.0)) {
                k1.a_2.a("invalid weight; must be greater than zero")
            }
            LayoutWeightElement(
                weight = if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight,
                fill = true
            )
        }
        9 -> {
            val it = value as y3_2
            // True for every value except PartiallyExpanded.
            it != y3_2.PartiallyExpanded
        }
        10 -> {
            // The enter value is built with 400 as the first argument and the exit value with 0,
            // and b1.e0_2 pairs the two.
            val enter = androidx.compose.animation.c_2.d(c1.d_2.q(400, 0, null, 6), 2)
            val exit = androidx.compose.animation.c_2.e(1.0f, c1.d_2.q(0, 0, null, 6))
            b1.e0_2(enter, exit)
        }
        11 -> {
            val it = value as y3_2
            it != y3_2.PartiallyExpanded
        }
        12 -> {
            val enter = androidx.compose.animation.c_2.d(c1.d_2.q(400, 0, null, 6), 2)
            val exit = androidx.compose.animation.c_2.e(1.0f, c1.d_2.q(0, 0, null, 6))
            b1.e0_2(enter, exit)
        }
        13 -> {
            // Only the cast runs: an argument that is not a NamedItem throws, and anything else
            // yields Unit.
            value as NamedItem
            Unit
        }
        14 -> {
            val extractor = ke.g_2.a(2)
            m1.b(extractor)
        }
        15 -> {
            val extractor = ke.g_2.a(2)
            m1.b(extractor)
        }
        16 -> Unit
        17 -> Unit
        18 -> {
            val d = value as x2.d_2
            // Reads the upper 32 bits of d.c() as float bits and divides by 8; if those bits read
            // as 80f, the first value passed to x2.g_2 below is 10f.
            val f = Float.fromBits((d.c() shr 32).toInt()) / 8f
            val brand = BrandColors.brand
            val ochre = BrandColors.ochre
            val lightBrown = BrandColors.lightBrown
            val coral = BrandColors.coral
            val capita = BrandColors.capita
            val navy = BrandColors.navy
            val grey = BrandColors.grey
            val copper = BrandColors.copper
            // Nine stops from 0 to 1 with the brand colour at both ends; they are 0.1 apart except
            // for the gaps 0.3 to 0.5 and 0.6 to 0.8.
            val colorStops = arrayOf(
                j40.k_2(0f, p_2(brand)), j40.k_2(0.1f, p_2(ochre)),
                j40.k_2(0.2f, p_2(lightBrown)), j40.k_2(0.3f, p_2(coral)),
                j40.k_2(0.5f, p_2(capita)), j40.k_2(0.6f, p_2(navy)),
                j40.k_2(0.8f, p_2(grey)), j40.k_2(0.9f, p_2(copper)),
                j40.k_2(1f, p_2(brand))
            )
            // Splits the pairs into two parallel lists in the same index order, so colour i stays
            // matched with stop i when both are passed to l0.
            val colors = ArrayList<Any?>(9)
            for (i in 0 until 9) {
                colors.add(p_2((colorStops[i].v0 as p_2).a))
            }
            val stops = ArrayList<Any?>(9)
            for (i in 0 until 9) {
                stops.add((colorStops[i].u0 as Number).toFloat())
            }
            val brush = l0(colors, stops)
            // The radius is a quarter of u2.e_2.c applied to the same packed value read above.
            val radius = u2.e_2.c(d.c()) / 4f
            val style = x2.g_2(f, 0f, 0, 0, 30)
            d.v0(brush, radius, d.n0(), style)
            Unit
        }
        19 -> {
            val it = value as y3_2
            it != y3_2.PartiallyExpanded
        }
        20 -> Unit
        21 -> throw OutlinedCalls.failureFor(value)
        22 -> {
            val profileUri = value as String
            // The && short-circuits, so an empty string returns false without reaching wv.g_2.c.
            profileUri.isNotEmpty() && wv.g_2.c(profileUri)
        }
        23 -> {
            value as String
            // Casts only for the type check and then rejects every string.
            false
        }
        24 -> {
            val s = value as String
            s.isNotEmpty()
        }
        25 -> {
            value as String
            false
        }
        26 -> {
            val builder = value as aa0.a_2
            val factory = a10.a_2(29, 0.toByte())
            val qualifier = da0.a_2.c
            val scopeKind = x90.b.Singleton
            // Registers bv.j_2 under qualifier da0.a_2.c with Singleton scope and the factory
            // above, then hands the wrapped definition to the builder.
            val definition = x90.a_2(qualifier, bv.j_2::class, null, factory, scopeKind)
            builder.a(y90.d_2(definition))
            Unit
        }
        27 -> {
            val wake = value as a60.g_2
            // Sets both flags on the passed object in place and returns Unit.
            wake.b = true
            wake.c = true
            Unit
        }
        28 -> {
            // Adds the prefix without any check, so an empty string becomes just "mailto:".
            val s = value as String
            "mailto:$s"
        }
        else -> {
            val s = value as String
            if (!h50.x_2.r(s, "http://", false) && !h50.x_2.r(s, "https://", false)) {
                "https://$s"
            } else {
                s
            }
        }
    }
}
