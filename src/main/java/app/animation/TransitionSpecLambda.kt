/*
 * Implements many small conversions as one single-argument class and chooses the body by kind. The
 * companion holds one shared instance for each kind from 0 to 11, so kinds 12 and above must be
 * constructed.
 */
package app.animation

// Shared single-argument lambda; the body is chosen by kind.
class TransitionSpecLambda(val kind: Int) : Function1<Any?, Any?> {
    companion object {
        val VARIANT_0  = TransitionSpecLambda(0)
        val VARIANT_1  = TransitionSpecLambda(1)
        val VARIANT_2  = TransitionSpecLambda(2)
        val VARIANT_3  = TransitionSpecLambda(3)
        val VARIANT_4  = TransitionSpecLambda(4)
        val VARIANT_5  = TransitionSpecLambda(5)
        val VARIANT_6  = TransitionSpecLambda(6)
        val VARIANT_7  = TransitionSpecLambda(7)
        val VARIANT_8  = TransitionSpecLambda(8)
        val VARIANT_9  = TransitionSpecLambda(9)
        val VARIANT_10 = TransitionSpecLambda(10)
        val VARIANT_11 = TransitionSpecLambda(11)
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Enter fades in with c1.d_2.q(220, 90, null, 4) plus a scale from origin v2.m0_2.b built
        // from an equal tween; exit fades out with c1.d_2.q(90, 0, null, 6).
        0 -> {
            p1 as ColorVisualizerState
            val fadeIn = androidx.compose.animation.c_2.d(c1.d_2.q(220, 90, null, 4), 2)
            val scaleTween = c1.d_2.q(220, 90, null, 4)
            val origin = v2.m0_2.b
            val enter = fadeIn.plus(
                EnterTransition(TransitionParts(null, null, null, ScaleSpec(origin, scaleTween), null, 55))
            )
            val exit = androidx.compose.animation.c_2.f(c1.d_2.q(90, 0, null, 6), 2)
            androidx.compose.animation.a_2.b
            TransitionSpec(enter, exit)
        }

        1 -> p1

        // Kinds 2 and 3 fail on anything that is not a Boolean; kinds 1 and 5 return p1 unchanged.
        2 -> p1 as Boolean

        3 -> p1 as Boolean

        4 -> {
            // The colour is moved into w2.d_2.x first, and c1.o_2 takes alpha before red, green
            // and blue.
            val converted = v2.p_2.a((p1 as v2.p_2).a, w2.d_2.x)
            val red = v2.p_2.h(converted)
            val green = v2.p_2.g(converted)
            val blue = v2.p_2.e(converted)
            val alpha = v2.p_2.d(converted)
            c1.o_2(alpha, red, green, blue)
        }

        5 -> p1

        6 -> {
            // Kinds 6 and 7 are inverses: 6 splits a packed v2.m0_2 into a c1.m pair, and 7 packs
            // the pair back with v2.m.h.
            val packed = (p1 as v2.m0_2).a
            c1.m(v2.m0_2.b(packed), v2.m0_2.c(packed))
        }

        7 -> {
            val v = p1 as c1.m
            v2.m0_2(v2.m.h(v.a, v.b))
        }

        8 -> {
            p1 as c1.e1_2
            c1.d_2.p(0.0f, null, 7)
        }

        // Kinds 9 and 10 ignore the index and return 0.
        9 -> { (p1 as Number).toInt(); 0 }

        10 -> { (p1 as Number).toInt(); 0 }

        11 -> {
            p1 as c1.e1_2
            androidx.compose.animation.c_2.c
        }

        12 -> {
            // keeps x, sets y to 0
            val offset = (((p1 as j4.l_2).a shr 32).toInt().toLong() shl 32) or (0L and 0xffffffffL)
            j4.l_2(offset)
        }

        else -> {
            // Same as kind 12: (7L shl 32) or 9L becomes (7L shl 32).
            val offset = (((p1 as j4.l_2).a shr 32).toInt().toLong() shl 32) or (0L and 0xffffffffL)
            j4.l_2(offset)
        }
    }
}
