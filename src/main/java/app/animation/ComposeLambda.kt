/*
 * Implements many unrelated lambdas as one three-argument class: invoke casts p1, p2 and p3 to the
 * types the chosen kind expects and uses c as that kind's captured value, so a mismatch between
 * kind and arguments throws ClassCastException. Kinds that take a c2.q_2 bracket their work
 * between W with a fixed key and p(false). They cache derived objects by reading K and storing
 * with h0, rebuilding when K yields the sentinel c2.k_2.a or an f or h check reports a change.
 * Kind 5 builds a kind-4 instance of this class as its measure block.
 */
package app.animation

import androidx.compose.ui.Modifier
import app.coroutines3.u2_2
import j1.u1_2
import app.screen.v1_2
import app.ui.lambda.k6_2
import app.ui.lambda.p5_2
import app.ui.lambda.q5_2
import app.ui.lambda.u5_2

// Shared three-argument lambda; the body is chosen by kind and c is its captured value.
class ComposeLambda(val kind: Int, val c: Any?) :
    Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // handled starts true and only kind 6 lowers it; empty is the sentinel each caching step
        // compares K's result against by identity.
        var handled = true
        val empty = c2.k_2.a
        return when (kind) {
            0 -> {
                val scope = p1 as k3.r0_2
                // Measures p2 with p3's constraints and reports the placeable's u0 and v0 to
                // scope.r with an empty map; the a2.e_2 block carries the placeable and transform.
                val placeable = (p2 as k3.o0_2).D((p3 as j4.a_2).a)
                val width = placeable.u0
                val height = placeable.v0
                val transform = c as TransitionSpec
                scope.r(width, height, emptyMap(), a2.e_2(3, placeable, transform))
            }
            1 -> {
                // p1 and p3 are only cast; the captured c1.z_2 is returned unchanged, with W and p
                // still balanced although nothing is cached.
                p1 as c1.e1_2
                val composer = p2 as c2.q_2
                (p3 as Number).toInt()
                composer.W(438406499)
                val spec = c as c1.z_2
                composer.p(false)
                spec
            }
            2 -> {
                p1 as g3.q_2
                val change = p2 as g3.q_2
                (p3 as u2.c_2).a
                val state = c as s1.a1_2
                // Pushes change.c into state.v0 through b; p1 and p3 are only type-checked.
                state.v0.b(change.c)
                Unit
            }
            3 -> {
                p1 as Modifier
                val composer = p2 as c2.q_2
                (p3 as Number).toInt()
                composer.W(-1415685722)
                val layer = c as u1_2
                val invalid = composer.f(layer)
                var last = composer.K()
                // The j1.v0_2 wrapper is rebuilt only when f reports a different layer or nothing
                // is stored, so calls with the same layer return the same object.
                if (invalid || last === empty) {
                    last = j1.v0_2(layer)
                    composer.h0(last)
                }
                val result = last as j1.v0_2
                composer.p(false)
                result
            }
            4 -> {
                val scope = p1 as k3.r0_2
                val measurable = p2 as k3.o0_2
                val constraints = (p3 as j4.a_2).a
                // f packs two 32-bit values in one Long: for f = (120L shl 32) or 40L the high
                // half gives 120 for the first bound and the low half 40 for the second.
                val size = (c as v1_2).f
                // clamps the cached width and height into the incoming constraints
                val placeable = measurable.D(
                    j4.a_2.a(
                        constraints,
                        com.bumptech.glide.f_2.m((size shr 32).toInt(), j4.a_2.j(constraints), j4.a_2.h(constraints)),
                        0,
                        com.bumptech.glide.f_2.m((0xffffffffL and size).toInt(), j4.a_2.i(constraints), j4.a_2.g(constraints)),
                        0,
                        10
                    )
                )
                // The PlaceableLambda of kind 13 carries the measured placeable into scope.r with
                // its u0 and v0.
                scope.r(placeable.u0, placeable.v0, emptyMap(), PlaceableLambda(placeable, 13))
            }
            5 -> {
                p1 as Modifier
                val composer = p2 as c2.q_2
                (p3 as Number).toInt()
                composer.W(1582736677)
                // Three values are read by key from n3.d1_2; the f and h checks below compare
                // against them, so each cached step reruns only when one of its inputs changes.
                val density = composer.j(n3.d1_2.h) as j4.c_2
                val fontFamilyResolver = composer.j(n3.d1_2.k) as b4.i_2
                val layoutDirection = composer.j(n3.d1_2.n) as j4.m
                val style = c as x3.q0_2
                // The resolved style is cached on style and layoutDirection; or, unlike ||, does
                // not short-circuit, so both f checks run on every call.
                val styleChanged = composer.f(style) or composer.f(layoutDirection)
                var resolvedStyle = composer.K()
                if (styleChanged || resolvedStyle === empty) {
                    resolvedStyle = x3.h0_2.h(style, layoutDirection)
                    composer.h0(resolvedStyle)
                }
                val resolved = resolvedStyle as x3.q0_2
                val resolverChanged = composer.f(fontFamilyResolver) or composer.f(resolved)
                var typeface = composer.K()
                if (resolverChanged || typeface === empty) {
                    val spanStyle = resolved.a
                    val fontFamily = spanStyle.f
                    val weight = spanStyle.c
                    // Null span fields fall back to b4.t_2.z0 for weight, 0 for style and 65535
                    // for synthesis before b4.k_2.b is asked for the typeface state.
                    val fontWeight = if (weight == null) b4.t_2.z0 else weight
                    val fontStyle = spanStyle.d
                    val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                    val fontSynthesis = spanStyle.e
                    val fontSynthesisValue = if (fontSynthesis != null) fontSynthesis.a else 65535
                    typeface = (fontFamilyResolver as b4.k_2).b(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue)
                    composer.h0(typeface)
                }
                val typefaceState = typeface as u2_2
                var cached = composer.K()
                // The v1_2 holder is created once with no key; later changes rewrite its fields
                // instead of replacing it, so the same object reaches composer.h each time.
                if (cached === empty) {
                    val value = typefaceState.getValue()
                    val calculator = v1_2()
                    cached = calculator
                    calculator.a = layoutDirection
                    calculator.b = density
                    calculator.c = fontFamilyResolver
                    calculator.d = style
                    calculator.e = value
                    calculator.f = s1.j1_2.b(style, density, fontFamilyResolver)
                    composer.h0(cached)
                }
                val calculator = cached as v1_2
                val value = typefaceState.getValue()
                // layoutDirection is compared by identity and the rest by equals; any difference
                // rewrites all five inputs and recomputes f with s1.j1_2.b, which the kind-4 block
                // reads each time it runs.
                if (layoutDirection !== calculator.a || density != calculator.b || fontFamilyResolver != calculator.c
                    || resolved != calculator.d || value != calculator.e) {
                    calculator.a = layoutDirection
                    calculator.b = density
                    calculator.c = fontFamilyResolver
                    calculator.d = resolved
                    calculator.e = value
                    calculator.f = s1.j1_2.b(resolved, density, fontFamilyResolver)
                }
                val calculatorChanged = composer.h(calculator)
                var measureBlock = composer.K()
                if (calculatorChanged || measureBlock === empty) {
                    // The measure block captures the holder itself rather than f's current value,
                    // so the in-place updates above reach it without rebuilding.
                    measureBlock = ComposeLambda(4, calculator)
                    composer.h0(measureBlock)
                }
                val block = measureBlock as Function3<*, *, *, *>
                // The result is built on the Modifier companion; p1 is only cast.
                val result = androidx.compose.ui.layout.a_2.b(Modifier, block)
                composer.p(false)
                result
            }
            6 -> {
                // p3 tells whether start and end are already in original coordinates; when it is
                // false, each one first passes through state.C0.j.
                var start = (p1 as Number).toInt()
                var end = (p2 as Number).toInt()
                val isOriginal = p3 as Boolean
                val state = c as u1.f_2
                if (!isOriginal) {
                    start = state.C0.j(start)
                }
                if (!isOriginal) {
                    end = state.C0.j(end)
                }
                // Returns false when state.A0 is off, when the pair equals the stored selection,
                // or when either end lies outside 0 to the length of state.x0.a.v0; only the
                // out-of-range case also resets D0. Example: stored (2L shl 32) or 6L with start 2
                // and end 6 returns false without calling onValueChange.
                if (state.A0) {
                    val selection = state.x0.b
                    x3.p0_2.c
                    if (start != (selection shr 32).toInt() || end != (0xffffffffL and selection).toInt()) {
                        if (Math.min(start, end) >= 0
                            && Math.max(start, end) <= state.x0.a.v0.length) {
                            // A non-empty mapped range calls D0.f(true); a collapsed range or
                            // original coordinates clear D0 with q(false) and m0_2.None instead.
                            if (!isOriginal && start != end) {
                                state.D0.f(true)
                            } else {
                                val manager = state.D0
                                manager.q(false)
                                manager.o(s1.m0_2.None)
                            }
                            val onValueChange = state.y0.v
                            val text = state.x0.a
                            val range = x3.h0_2.b(start, end)
                            // The callback gets a new c4.y_2 with the same text and the range from
                            // x3.h0_2.b(start, end), and handled stays true.
                            onValueChange.invoke(c4.y_2(text, range, null))
                        } else {
                            val manager = state.D0
                            manager.q(false)
                            manager.o(s1.m0_2.None)
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                handled
            }
            7 -> {
                val modifier = p1 as Modifier
                val composer = p2 as c2.q_2
                (p3 as Number).toInt()
                val manager = c as w1.j0_2
                composer.W(1980580247)
                val density = composer.j(n3.d1_2.h) as j4.c_2
                var sizeHolder = composer.K()
                // The size holder starts from j4.l_2(0L) and is never rebuilt; both callbacks
                // below capture this one holder.
                if (sizeHolder === empty) {
                    sizeHolder = c2.x_2.w(j4.l_2(0L))
                    composer.h0(sizeHolder)
                }
                val size = sizeHolder as c2.b1_2
                val managerChanged = composer.h(manager)
                var positionHolder = composer.K()
                // The position callback is rebuilt when h reports a change in manager; the size
                // callback below is rebuilt when f reports a change in density.
                if (managerChanged || positionHolder === empty) {
                    positionHolder = a2.f_2(21, manager, size)
                    composer.h0(positionHolder)
                }
                val position = positionHolder as Function0<*>
                val densityChanged = composer.f(density)
                var sizeCallbackHolder = composer.K()
                if (densityChanged || sizeCallbackHolder === empty) {
                    sizeCallbackHolder = w1.o0_2(density, size, 1)
                    composer.h0(sizeCallbackHolder)
                }
                val onSizeChanged = sizeCallbackHolder as Function1<*, *>
                w1.y_2.a
                // Both callbacks go into a CallbackLambda of kind 7 that o2.a_2.a attaches to the
                // incoming modifier.
                val result = o2.a_2.a(modifier, CallbackLambda(7, position, onSizeChanged))
                composer.p(false)
                result
            }
            8 -> {
                p1 as j1.n1_2
                val composer = p2 as c2.q_2
                // Masking with 0x11 keeps bits 0 and 4, and a result of 16 means only bit 4 is
                // set; then, if composer.z() is also true, Q() replaces the call. p3 = 17 gives
                // 17, so the text is always emitted.
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.z()) {
                    composer.Q()
                } else {
                    // Only the String from c and the composer vary; every other argument,
                    // including 131070, is fixed.
                    k6_2.b(c as String, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        131070)
                }
                Unit
            }
            9 -> {
                p1 as j1.y_2
                val composer = p2 as c2.q_2
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.z()) {
                    composer.Q()
                } else {
                    // The skip test is the same as in kind 8; otherwise the captured Function2
                    // goes to p5_2.d.
                    p5_2.d(c as Function2<*, *, *>, composer, 0)
                }
                Unit
            }
            else -> {
                val modifier = p1 as Modifier
                val composer = p2 as c2.q_2
                (p3 as Number).toInt()
                composer.W(-1541271084)
                val values = c as q5_2
                val target = values.b
                val spec = u5_2.a
                // values.b and values.a are each animated through c1.e_2.a with the same spec
                // u5_2.a; heightState feeds the final c_2.n call and offsetState feeds the cached
                // offset block.
                val heightState = c1.e_2.a(target, spec, null, null, composer, 0, 12)
                val offsetState = c1.e_2.a(values.a, spec, null, null, composer, 0, 12)
                val base = androidx.compose.foundation.layout.c_2.q(
                    androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), o2.c_2.A0, 2)
                val offsetChanged = composer.f(offsetState)
                var offsetBlock = composer.K()
                // The a2.w0_2 block holds offsetState itself and is rebuilt only when f reports a
                // different state object.
                if (offsetChanged || offsetBlock === empty) {
                    offsetBlock = a2.w0_2(offsetState, 2)
                    composer.h0(offsetBlock)
                }
                val result = androidx.compose.foundation.layout.c_2.n(
                    androidx.compose.foundation.layout.a_2.i(base, offsetBlock as Function1<*, *>),
                    (heightState.getValue() as j4.f_2).u0)
                composer.p(false)
                result
            }
        }
    }
}
