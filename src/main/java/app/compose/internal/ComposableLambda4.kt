/*
 * The variant picks the behavior. Variants 0 and 1 wrap a composable callback for a
 * ColorDetailCache or a grid item scope, filling in unknown change state before running or
 * skipping. Any other variant reports bounds to a ViewStructure.
 */
package app.compose.internal

import android.view.ViewStructure
import androidx.compose.foundation.lazy.grid.LazyGridItemScope as GridItemScope
import androidx.compose.runtime.internal.ComposableLambda
import app.coroutines3.Composer
import kotlin.jvm.internal.Lambda

public class ComposableLambda4(
  public val variant: Int,
  public val callback: Any,
) : Lambda<Unit>(4), (Any?, Any?, Any?, Any?) -> Unit {
  public override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Unit {
    // In the last branch the ints are left, top, right and bottom: 10, 20, 50, 80 gives width 40
    // and height 60, with scroll 0, 0.
    when (variant) {
      0 -> {
        val scope = p1 as ColorDetailCache
        val composer = p3 as Composer
        var flags = p4 as Int
        // Low bits carry the caller's change state; compute it when not yet known.
        if (flags and 6 == 0) {
          flags = flags or if (composer.changed(scope)) 4 else 2
        }
        // The mask here is 0x83 against 130 (0x82), so flags 0x82 makes the second argument false.
        if (composer.shouldExecute(flags and 1, flags and 0x83 != 130)) {
          (callback as ComposableLambda).invoke(scope, composer, flags and 0xe)
        } else {
          composer.skipToGroupEnd()
        }
      }
      1 -> {
        val scope = p1 as GridItemScope
        val composer = p3 as Composer
        var flags = p4 as Int
        if (flags and 6 == 0) {
          flags = flags or if (composer.changed(scope)) 4 else 2
        }
        if (composer.shouldExecute(flags and 1, flags and 0x83 != 130)) {
          (callback as ComposableLambda).invoke(scope, composer, flags and 0xe)
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> (callback as ViewStructure).setDimens(p1 as Int, p2 as Int, 0, 0, (p3 as Int) - (p1 as
          Int), (p4 as Int) - (p2 as Int))
    }
  }
}
