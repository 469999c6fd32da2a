/*
 * Unpacks scope, composer and flags, then runs callback or skips the group.
 */
package app.compose.internal

import app.collections.ComposableLambda
import app.coroutines3.Composer
import kotlin.jvm.internal.Lambda

public class ComposableLambda3(
  public val groupKey: Int,
  public val callback: ComposableLambda,
) : Lambda<Unit>(3), (Any?, Any?, Any?) -> Unit {
  public override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
    val scope = p1 as ColorDetailCache
    val composer = p2 as Composer
    var flags = p3 as Int
    // When bits 1–2 are both zero, the composer is asked: 4 if scope changed, else 2.
    if (flags and 6 == 0) {
      flags = flags or if (composer.changed(scope)) 4 else 2
    }
    if (composer.shouldExecute(flags and 1, flags and 0x13 != 0x12)) {
      // Masking with 0xe drops bit 0, so flags 5 becomes 4.
      callback.invoke(scope, groupKey, composer, flags and 0xe)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
