/*
 * Routes each accepted value by type. Type 0 acts only on DISPLAY_NOTIFICATIONS: it enables a
 * privacy feature, saves a flag and refreshes. Type 1 computes a signed direction for each map
 * entry and passes the result on. Type 2 logs a tag and calls d on the delegate. Every other type
 * hands the value to the delegate's b.
 */
package app.coroutines2

import androidx.camera.core.impl.u0
import androidx.core.util.Consumer

// Forwards accepted values to one of several handlers selected by type.
class ConsumerDispatcher(
    val type: Int,
    val delegate: Any?
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    (delegate as o4.i_2).b(t as e0.i_2)
                } else {
                    val s = delegate as u0?
                    t as e0.i_2?
                    ya.a_2.p(3, "SurfaceViewImpl")
                    // A null delegate skips d, but the log line is still written.
                    s?.d()
                }
            } else {
                val mapSharedValue = delegate as Map<*, *>
                val scroll = t as e0.j_2
                val iterator = mapSharedValue.entries.iterator()
                while (iterator.hasNext()) {
                    val el = iterator.next()
                    // The index is the offset between scroll.b and the key's f, negated when the
                    // key's g is true; for example, b=10 and f=4 give 6, or -6 when g is set.
                    var index = scroll.b - (el.key as p0.b).f
                    if ((el.key as p0.b).g) {
                        index = -index
                    }
                    val direction = g0.p_2.g(index)
                    val value = el.value as n0.i_2
                    com.bumptech.glide.f_2.G(com.swmansion.reanimated.keyboard.b(value, direction, -1, 1))
                }
            }
        } else {
            val airshipCachedConfig = delegate as com.urbanairship.push.a_2
            when (t as z30.b) {
                z30.b.DISPLAY_NOTIFICATIONS -> {
                    val privacyManager = airshipCachedConfig.e
                    val features = arrayOf(i10.g0_2.x0)
                    // Passes to e the current feature set from b, combined through c with x0.
                    privacyManager.e(
                        privacyManager.b().c(
                            i10.g0_2.d(
                                k40.o_2.B(
                                    features
                                )
                            )
                        )
                    )
                    // Saves the flag as true before calling g.j and q. Any value other than
                    // DISPLAY_NOTIFICATIONS does nothing.
                    airshipCachedConfig.c.o("com.urbanairship.push.USER_NOTIFICATIONS_ENABLED", true)
                    airshipCachedConfig.g.j()
                    airshipCachedConfig.q()
                }
                else -> {
                }
            }
        }
    }
}
