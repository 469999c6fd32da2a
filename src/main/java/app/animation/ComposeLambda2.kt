/*
 * Eight behaviours share one three-argument function object. The kind fixed at construction
 * chooses the branch of a, and first and second hold that branch's captured values. Kinds 1, 6 and
 * the default read slots from the composer passed as arg2 with K, in a fixed sequence. Each stored
 * object is rebuilt only when a change check fires or the slot holds the c2.k_2.a sentinel. Kind 0
 * builds a size from arg2.D's result, kind 4 sends offset deltas into node.A0, and kind 5 returns
 * one of two bounds depending on fling velocity.
 */
package app.animation

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.google.android.gms.internal.measurement.z3_2
import kotlin.jvm.internal.Lambda

/**
 * The arity of 3 matches a's three parameters; kind is a val, so an instance always runs the same
 * branch.
 */
class ComposeLambda2(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(3), y40.d_2 {
    /**
     * For kind 0, function becomes first, the filter checked in branch 0, and k1 becomes second.
     */
    constructor(function: Function1<*, *>, k1: c1.k1_2) : this(0, function, k1)
    /**
     * Kind 2 stores a as first and g as second, the reverse of the parameter order, which matches
     * the casts in branch 2.
     */
    constructor(g: LabelLambda, a: y40.a_2) : this(2, a, g)

    @Suppress("UNCHECKED_CAST")
    override fun a(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (this.kind) {
            0 -> {
                val filter = this.first
                val scope = arg1 as k3.r0_2
                val placeable = (arg2 as k3.o0_2).D((arg3 as j4.a_2).a)

                // width in the high 32 bits, height in the low 32 bits
                val size = if (scope.S() && !((filter as Function1<Any?, Any?>).invoke((this.second as c1.k1_2).d.value) as Boolean)) 0L else (placeable.u0.toLong() shl 32) or (placeable.v0.toLong() and 0xffffffffL)
                // When scope.S() is true and filter rejects k1.d's value, the packed size is 0 and
                // both dimensions are 0. Otherwise, for example, u0=100 and v0=50 unpack back to
                // 100 and 50. filter runs only when S() is true.
                return scope.r((size shr 32).toInt(), (size and 0xffffffffL).toInt(), k40.d0_2.u0, PlacementLambda(placeable, 0))
            }
            1 -> {
                arg1 as o2.r_2
                val composer = arg2 as c2.q_2
                (arg3 as Number).toInt()
                // W here pairs with p(false) before the return, so any new early exit must also
                // reach p(false).
                composer.W(-353972293)
                val value = (this.first as d1.o0_2).b(this.second as h1.i_2, composer)
                val changed = composer.f(value)
                var cached = composer.K()
                // value is recomputed by first.b on every pass, but the d1.r0_2 wrapper is rebuilt
                // only when composer.f flags value or the slot is still the sentinel; otherwise
                // the earlier wrapper is returned.
                if (changed || cached === c2.k_2.a) {
                    cached = d1.r0_2(value)
                    composer.h0(cached)
                }
                val result = cached as d1.r0_2
                composer.p(false)
                return result
            }
            2 -> {
                val item = arg1 as e1.d_2
                val composer = arg2 as c2.q_2
                var flags = (arg3 as Number).toInt()
                // When bits 2 and 4 are both clear, one is filled in from composer.f(item), for
                // example flags 0 becomes 4 or 2.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.f(item)) 4 else 2)
                }
                // Masking with 19 keeps bits 1, 2 and 16. The first check passes unless exactly 2
                // and 16 are set, so flags 2 passes.
                if (composer.N(flags and 1, (flags and 19) != 18)) {
                    val label = (this.second as LabelLambda).invoke(composer, 0) as String
                    // A blank label is reported through i1.a_2.c, and e1.p_2.b below is still
                    // reached with it.
                    if (h50.z_2.C(label)) {
                        i1.a_2.c("Label must not be blank")
                    }
                    // The shift moves the flag bits into the 896 mask, so for example flags 4
                    // becomes 256.
                    e1.p_2.b(label, item, this.first as y40.a_2, composer, (flags shl 6) and 896)
                } else {
                    composer.Q()
                }
                return Unit
            }
            3 -> {
                arg1 as j1.y_2
                val composer = arg2 as c2.q_2
                val flags = (arg3 as Number).toInt()
                if (composer.N(flags and 1, (flags and 17) != 16)) {
                    var cached = composer.K()
                    if (cached === c2.k_2.a) {
                        cached = e1.j_2()
                        composer.h0(cached)
                    }
                    val builder = cached as e1.j_2
                    val content = this.first as a2.c_2
                    val item = this.second as e1.d_2
                    // The builder is cached across passes, so its list is emptied before content
                    // refills it, or old entries would pile up.
                    builder.a.clear()
                    content.invoke(builder)
                    builder.a(item, composer, 0)
                } else {
                    composer.Q()
                }
                return Unit
            }
            4 -> {
                val change = arg1 as g3.q_2
                val previous = arg2 as g3.q_2
                val offset = (arg3 as u2.c_2).a
                val node = this.first as f1.f0_2
                // Only changes accepted by node.x0 go on; a rejected change returns Unit without
                // touching the channel.
                if ((node.x0 as Function1<Any?, Any?>).invoke(change) as Boolean) {
                    // C0 is set before launching f1.e0_2, so later accepted changes reuse the
                    // running coroutine instead of starting another. A0 is created only if it is
                    // still null.
                    if (!node.C0) {
                        if (node.A0 == null) {
                            node.A0 = m60.k_2.a(Int.MAX_VALUE, 6, null)
                        }
                        node.C0 = true
                        k50.c0.A(node.coroutineScope, null, null, f1.e0_2(node, null), 3)
                    }
                    com.facebook.imagepipeline.nativecode.b.j(this.second as h3.d_2, change)
                    // The delta comes from previous.c and the arg3 offset, then is wrapped in
                    // f1.p_2 and sent to A0 when A0 is non-null.
                    val delta = u2.c_2.f(previous.c, offset)
                    val channel: kotlinx.coroutines.channels.SendChannel<*>? = node.A0
                    if (channel != null) {
                        channel.g(f1.p_2(delta))
                    }
                }
                return Unit
            }
            5 -> {
                val velocity = (arg1 as Number).toFloat()
                var lowerBound = (arg2 as Number).toFloat()
                val upperBound = (arg3 as Number).toFloat()
                val state = this.first as o1.e0_2
                val direction = this.second as j4.m
                // forward is inverted only for a non-Vertical orientation with a direction other
                // than Ltr.
                var forward = z3_2.t(state, velocity)
                var mode = 0
                if (state.k().e != f1.z0_2.Vertical && direction != j4.m.Ltr) {
                    forward = !forward
                }
                val pageCount = state.k().b
                // A pageCount of 0 gives offset 0 instead of dividing by zero. fraction is the
                // part after the integer, so 2.7 gives 0.7 and -2.7 gives -0.7, hence the abs
                // below.
                val offset = if (pageCount == 0) 0.0f else z3_2.h(state) / pageCount
                val fraction = offset - offset.toInt()
                val density = state.q
                // 0: slow fling, 1: positive velocity, 2: negative velocity
                if (!(Math.abs(velocity) < density.W(g1.k_2.a))) {
                    mode = if (velocity > 0.0f) 1 else 2
                }
                if (mode == 0) {
                    // A slow fling first checks whether more than half a step has passed, then
                    // compares offset with a threshold capped at half of m(), and otherwise falls
                    // back to magnitudes.
                    val useUpper = if (Math.abs(fraction) > 0.5f) {
                        forward
                    } else if (Math.abs(offset) >= Math.abs(Math.min(state.q.W(o1.h0_2.a), state.m() / 2.0f) / state.m())) {
                        !forward
                    } else {
                        // upperBound is chosen when its magnitude is no larger, for example lower
                        // -30 and upper 10 return 10.
                        !(Math.abs(lowerBound) < Math.abs(upperBound))
                    }
                    if (useUpper) {
                        lowerBound = upperBound
                    }
                } else if (mode != 1) {
                    if (mode != 2) {
                        lowerBound = 0.0f
                    }
                } else {
                    // A fast positive fling returns upperBound, and a fast negative one keeps
                    // lowerBound.
                    lowerBound = upperBound
                }
                return lowerBound
            }
            6 -> {
                arg1 as o2.r_2
                val composer = arg2 as c2.q_2
                (arg3 as Number).toInt()
                val source = this.second as h1.i_2
                composer.W(-102778667)
                // The slots are read as scope, state, effect and handler, each cast right after
                // reading, so reordering these reads would mismatch the casts.
                var scopeSlot = composer.K()
                val empty = c2.k_2.a
                if (scopeSlot === empty) {
                    scopeSlot = c2.x_2.o(composer)
                    composer.h0(scopeSlot)
                }
                val coroutineScope = scopeSlot as k50.y_2
                var stateSlot = composer.K()
                if (stateSlot === empty) {
                    stateSlot = c2.x_2.w(null)
                    composer.h0(stateSlot)
                }
                val mutableState = stateSlot as c2.b1_2
                val callback = c2.x_2.z(this.first as Function1<Any?, Any?>, composer)
                val sourceChanged = composer.f(source)
                var effectSlot = composer.K()
                if (sourceChanged || effectSlot === empty) {
                    effectSlot = n3.j0_2(14, mutableState, source)
                    composer.h0(effectSlot)
                }
                c2.x_2.d(source, effectSlot as Function1<Any?, Any?>, composer)
                // The non-short-circuit or runs all three checks on every pass, so the calls on
                // composer do not depend on earlier results.
                val changed = composer.h(coroutineScope) or composer.f(source) or composer.f(callback)
                var handlerSlot = composer.K()
                if (changed || handlerSlot === empty) {
                    handlerSlot = s1.p1_2(coroutineScope, mutableState, source, callback)
                    composer.h0(handlerSlot)
                }
                val handler = handlerSlot as PointerInputEventHandler
                // The handler is rebuilt when the scope, source or callback changes, and it
                // reaches g3.b0_2.a together with source.
                val result = g3.b0_2.a(o2.o_2.b, source, handler)
                composer.p(false)
                return result
            }
            else -> {
                arg1 as o2.r_2
                val composer = arg2 as c2.q_2
                (arg3 as Number).toInt()
                composer.W(759876635)
                val initial = this.first as y40.a_2
                var stateSlot = composer.K()
                val empty = c2.k_2.a
                if (stateSlot === empty) {
                    stateSlot = c2.x_2.r(initial)
                    composer.h0(stateSlot)
                }
                val state = stateSlot as c2.u2_2
                var animationSlot = composer.K()
                if (animationSlot === empty) {
                    // The start value is read from state only when the animation is first built,
                    // so later changes to state do not rebuild it.
                    val start = (state.value as u2.c_2).a
                    animationSlot = c1.c_2(u2.c_2(start), w1.y_2.b, u2.c_2(w1.y_2.c), 8)
                    composer.h0(animationSlot)
                }
                val animation = animationSlot as c1.c_2
                val animationChanged = composer.h(animation)
                var effectSlot = composer.K()
                // The effect object follows the animation's identity, and c2.x_2.f receives it
                // with Unit as the key.
                if (animationChanged || effectSlot === empty) {
                    effectSlot = s1.s_2(state, animation, null, 10)
                    composer.h0(effectSlot)
                }
                c2.x_2.f(composer, Unit, effectSlot as Function2<Any?, Any?, Any?>)
                val target = animation.c
                val factory = this.second as Function1<Any?, Any?>
                val targetChanged = composer.f(target)
                var providerSlot = composer.K()
                // The provider is rebuilt whenever animation.c changes, and factory turns it into
                // the returned o2.r_2.
                if (targetChanged || providerSlot === empty) {
                    providerSlot = a2.z0_2(target, 2)
                    composer.h0(providerSlot)
                }
                val result = factory.invoke(providerSlot as y40.a_2) as o2.r_2
                composer.p(false)
                return result
            }
        }
    }
}
