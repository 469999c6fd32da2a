/*
 * Runs a two-argument callback whose branch is fixed by kind, reading p1 as a c2.q_2 and p2 as an
 * Int flag word. Kind 0 and every kind other than 0 and 1 share a guard: when the flag's low two
 * bits are 2 and z() is true, only Q() runs. Otherwise kind 0 hands constraints and content to
 * ColorContentProvider, and the other kinds build a text style and wrapped content for
 * StyledContentProvider. Kind 1 asks N() whether to go on, then either builds a sized node from
 * constraints or passes content straight to s1.e_2.b.
 */
package app.coroutines

import kotlin.jvm.internal.Lambda
import unnamed.KeyHashUpdater

class ComposeContentLambda(
  val kind: Int,
  val constraints: Long,
  val content: Any?,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
  override fun invoke(p1: Any?, p2: Any?) {
    when (kind) {
      0 -> {
        val composer = p1 as c2.q_2
        // With p2 = 6, 6 and 3 is 2, so only Q() runs if z() is true. With p2 = 7 the masked value
        // is 3, so the provider always runs.
        if (((p2 as Number).toInt() and 3) == 2 && composer.z()) {
          composer.Q()
        } else {
          ColorContentProvider.provide(constraints, content as Function2<*, *, *>, composer, 0)
        }
      }
      1 -> {
        val composer = p1 as c2.q_2
        val changed = (p2 as Number).toInt()
        if (composer.N(changed and 1, (changed and 3) != 2)) {
          val size = constraints
          // Both packed halves are NaN when no size is given
          if (size != 9205357640488583168L) {
            composer.W(1828931592)
            val modifier = androidx.compose.foundation.layout.c_2.i(
              content as o2.r_2, j4.h_2.b(size), j4.h_2.a(size), 0.0f, 0.0f, 12
            )
            val measurePolicy = j1.o_2.d(o2.c_2.v0, false)
            val hashCode = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = o2.a_2.c(composer, modifier)
            val factory = m3.j_2.b
            composer.a0()
            if (composer.S) {
              composer.k(factory)
            } else {
              composer.k0()
            }
            c2.x_2.B(composer, measurePolicy, m3.j_2.f)
            c2.x_2.B(composer, localMap, m3.j_2.e)
            val setHash = m3.j_2.g
            // The key-hash update runs when S is set, or when K() differs from the hash read
            // before a0().
            if (composer.S || composer.K() != hashCode) {
              KeyHashUpdater.update(hashCode, composer, hashCode, setHash)
            }
            c2.x_2.B(composer, materialized, m3.j_2.d)
            s1.e_2.b(null, composer, 0, 1)
            composer.p(true)
            composer.p(false)
          } else {
            composer.W(1829298756)
            s1.e_2.b(content as o2.r_2, composer, 0, 0)
            composer.p(false)
          }
        } else {
          composer.Q()
        }
      }
      else -> {
        val composer = p1 as c2.q_2
        if (((p2 as Number).toInt() and 3) == 2 && composer.z()) {
          composer.Q()
        } else {
          val textStyle = z1.r6_2.a(b2.g_2.a, composer)
          val styledContent = k2.h_2.d(-1771489750, j1.i0_2(content as k2.c_2, 5, 0.toByte()), composer)
          StyledContentProvider.provide(constraints, textStyle, styledContent, composer, 384)
        }
      }
    }
  }
}
