/*
 * Bundles several two-argument bodies behind one function object. invoke picks a body by caseId,
 * and each body casts captureA, captureB and captureC to the types it needs, so a capture of the
 * wrong type for its caseId fails with ClassCastException on the first call. Cases 0, 3, 4 and 5
 * pass the captures and the composer to a single call. Case 2 updates a shared Ref.FloatRef from a
 * float argument. Case 1 and the final branch build a layout node step by step and run the
 * captured content inside it.
 */
package app.coroutines

import Util
import app.coroutines.b0_2
import app.coroutines.u0
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import overscroll.m1_2
import app.checkout.payment.a2_2
import app.checkout.payment.c2_2
import j1.y0_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import m3.v1_2
import n3.d1_2
import n3.j0_2
import n3.q0_2
import app.ui.lambda.j3_2
import app.ui.lambda.k2_2

/**
 * Any caseId other than 0 through 5 runs the final branch.
 */
class ContentLambda(
    @JvmField
    val captureA: Any?,
    @JvmField
    val captureB: Any?,
    @JvmField
    val captureC: Any?,
    @JvmField
    val caseId: Int
) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {

    /**
     * The fourth argument is never used; captureC must be a j40.e_2 here but is stored as Any?
     * like the others.
     */
    constructor(captureA: Any?, captureB: Any?, captureC: j40.e_2, ignored: Int, caseId: Int) :
        this(captureA, captureB, captureC, caseId)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            0 -> {
                val composer = p1 as c2.q_2
                (p2 as Number).toInt()
                // The second argument is only cast and dropped; c2.x_2.E(1) is passed in its
                // place.
                b0_2.a(
                    this.captureA as LifecycleOwner,
                    this.captureB as Function1<Context, View>,
                    this.captureC as y40.a_2,
                    composer,
                    c2.x_2.E(1)
                )
                return Unit
            }

            1 -> {
                val composer = p1 as c2.q_2
                // The body is skipped when the low two bits of the second argument equal 2 and
                // composer.z() is true; for example 6 gives 6 and 3 = 2, so only composer.Q()
                // runs, while 7 gives 3 and always builds the node.
                if ((((p2 as Number).toInt()) and 3) == 2 && composer.z()) {
                    composer.Q()
                } else {
                    val container = androidx.compose.ui.layout.a_2.c(o2.o_2.b, "Container")
                    // The j0_2 block receives a reference to captureA's getValue together with the
                    // padding, not a value read at this point.
                    val valueReference = u0(
                        this.captureA as c2.b1_2,
                        c2.b1_2::class.java,
                        "value",
                        "getValue()Ljava/lang/Object;",
                        0
                    )
                    val padding = this.captureB as j1.g1_2
                    j3_2.a
                    val modifier = androidx.compose.ui.draw.a_2.c(container, j0_2(27, valueReference, padding))
                    val function = this.captureC as Function2<c2.q_2, Int, Unit>
                    val measurePolicy = j1.o_2.d(o2.c_2.u0, true)
                    val state = c2.x_2.s(composer)
                    val p1 = composer.l()
                    val modifier2 = o2.a_2.c(composer, modifier)
                    m3.k_2.G2.javaClass
                    val setters = m3.j_2.b
                    // Node steps run in a fixed order: a0 opens the node, and composer.S selects
                    // k(setters) or k0(). The measure policy, p1 and the modifier are then stored
                    // through the m3.j_2 setters. The content must run before composer.p(true).
                    composer.a0()
                    if (composer.S) {
                        composer.k(setters)
                    } else {
                        composer.k0()
                    }
                    c2.x_2.B(composer, measurePolicy, m3.j_2.f)
                    c2.x_2.B(composer, p1, m3.j_2.e)
                    val d = m3.j_2.g
                    // state is recorded only when composer.S is true or composer.K() differs from
                    // it, so an unchanged value is not applied again.
                    if (composer.S || composer.K() != state) {
                        Util.recordAndApply(state, composer, state, d)
                    }
                    c2.x_2.B(composer, modifier2, m3.j_2.d)
                    function.invoke(composer, 0)
                    composer.p(true)
                }
                return Unit
            }

            2 -> {
                // Case 2 treats the first argument as a new absolute value; the second is cast and
                // ignored.
                val floatValue = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val previousValue = this.captureA as Ref.FloatRef
                // The delta is measured from the amount already held in the ref; for example p1 =
                // 10 with element 4 gives 6.
                val contentChange = (floatValue - previousValue.element)
                val scope = this.captureB as c2_2
                val affectedNavigationIds = this.captureC as a2_2
                val contentOnNetworkError = scope.g(scope.c(contentChange))
                val contentNavigation = affectedNavigationIds.a
                val d = contentNavigation.j
                // The converted delta goes to c2_2.a with contentNavigation and its j field, and
                // the result is converted back through scope.f and scope.c.
                val sizePair = c2_2.a(contentNavigation, d, contentOnNetworkError, 1)
                val f2 = scope.f(sizePair)
                val implicitDescription = scope.c(f2)
                // The ref grows by the converted result, not by the raw delta, so the next call
                // measures its delta against the sum of these results.
                previousValue.element += implicitDescription
                return Unit
            }

            3 -> {
                val composer = p1 as c2.q_2
                val intValue = (p2 as Number).toInt()
                // d1_2.a runs only when composer.N returns true. N receives bit 0 of the argument
                // and whether the low two bits differ from 2; for example 2 passes (0, false) and
                // 3 passes (1, true).
                if (composer.N(intValue and 1, (intValue and 3) != 2)) {
                    d1_2.a(
                        this.captureA as n3.s_2,
                        this.captureB as q0_2,
                        this.captureC as Function2<c2.q_2, Int, Unit>,
                        composer,
                        0
                    )
                } else {
                    composer.Q()
                }
                return Unit
            }

            4 -> {
                val composer = p1 as c2.q_2
                (p2 as Number).toInt()
                // This calls the same target as case 3, but captureA is a v1_2 and the last
                // argument is c2.x_2.E(1) instead of 0.
                d1_2.a(
                    this.captureA as v1_2,
                    this.captureB as q0_2,
                    this.captureC as Function2<c2.q_2, Int, Unit>,
                    composer,
                    c2.x_2.E(1)
                )
                return Unit
            }

            5 -> {
                val composer = p1 as c2.q_2
                (p2 as Number).toInt()
                // The second argument is dropped; c2.x_2.E(385) is passed in its place.
                s1.t0_2.g(
                    this.captureA as o2.r_2,
                    this.captureB as w1.j0_2,
                    this.captureC as k2.c_2,
                    composer,
                    c2.x_2.E(385)
                )
                return Unit
            }

            else -> {
                val composer = p1 as c2.q_2
                if ((((p2 as Number).toInt()) and 3) == 2 && composer.z()) {
                    composer.Q()
                } else {
                    // The modifier chain passes captureA to layout.a_2.n with k2_2.d, then to
                    // layout.a_2.q with y0_2.Max, then combines the result with captureB through
                    // h0.f_2.s.
                    val modifier = h0.f_2.s(
                        androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.layout.a_2.n(this.captureA as o2.r_2, 0.0f, k2_2.d, 1),
                            y0_2.Max
                        ),
                        this.captureB as m1_2
                    )
                    val content = this.captureC as k2.c_2
                    // Unlike case 1, the measure policy comes from a call that takes the composer.
                    val measurePolicy = j1.v_2.a(j1.i_2.c, o2.c_2.G0, composer, 0)
                    val state = c2.x_2.s(composer)
                    val p1 = composer.l()
                    val modifier2 = o2.a_2.c(composer, modifier)
                    m3.k_2.G2.javaClass
                    val setters = m3.j_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(setters)
                    } else {
                        composer.k0()
                    }
                    c2.x_2.B(composer, measurePolicy, m3.j_2.f)
                    c2.x_2.B(composer, p1, m3.j_2.e)
                    val d = m3.j_2.g
                    if (composer.S || composer.K() != state) {
                        Util.recordAndApply(state, composer, state, d)
                    }
                    c2.x_2.B(composer, modifier2, m3.j_2.d)
                    // The content is called through its a method with j1.y_2.a and 6, between node
                    // setup and composer.p(true).
                    content.a(j1.y_2.a, composer, 6)
                    composer.p(true)
                }
                return Unit
            }
        }
    }
}
