/*
 * Suspend block with two paths fixed by the constructor used. With a g1_2 source it reads an
 * offset and, only if that offset is positive, collects a flow built from a ScrollStateReader into
 * an OffsetCollector. Otherwise it casts its argument to h1_2 and passes value, target and a
 * ScrollByCallback to d_2.e.
 */
package app.account.ui

import animation.ScrollByCallback
import app.animation2.d_2
import app.animation2.j_2
import app.coroutines3.b1_2
import app.coroutines3.g1_2
import app.coroutines3.x_2
import overscroll.m1_2
import app.checkout.payment.h1_2
import kotlin.jvm.internal.z_2
import scroll.ScrollStateReader

class AnimationCoroutine private constructor(
    @JvmField val switchId: Int,
    @JvmField val value: Float,
    @JvmField val target: kotlin.Any?,
    @JvmField val spec: kotlin.Any?,
    @JvmField var source: kotlin.Any?,
) : suspend (kotlin.Any?) -> kotlin.Unit {
    /**
     * Source stays null in this form; only the path chosen by the other constructor reads it.
     */
    constructor(value: Float, target: j_2, spec: z_2) : this(1, value, target, spec, null)

    constructor(source: g1_2, target: m1_2, value: Float, spec: b1_2) : this(0, value, target, spec, source)

    override suspend fun invoke(p1: kotlin.Any?) {
        when (switchId) {
            0 ->
                {
                    val offset = (this.source as g1_2).h()
                    // only collect once there is a positive offset
                    if (offset > 0.0f) {
                        val flow = x_2.C(ScrollStateReader(this.target as m1_2, 2))
                        flow.a(OffsetCollector(offset, this.value, this.spec as b1_2))
                    }
                }
            else ->
                {
                    val scope = p1 as h1_2
                    // The suspend argument must be an h1_2 here; any other type throws
                    // ClassCastException.
                    d_2.e(this.value, this.target as j_2, ScrollByCallback(this.spec as z_2, scope, 5), 4)
                }
        }
    }
}
