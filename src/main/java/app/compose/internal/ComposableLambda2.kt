/*
 * Captures every argument of one layout call and replays it on invoke, inserting the supplied
 * composer right after content. Both change words pass through updateChangedFlags, and flags is
 * forwarded as is.
 */
package app.compose.internal

import app.foundation.OverscrollEffect
import app.gestures.ScrollBehavior
import app.layout.HorizontalArrangement
import app.layout.PaddingValuesCompat
import app.layout.VerticalArrangement
import app.coroutines3.Composer
import app.coroutines3.ComposerKt
import app.ui.HorizontalAlignment
import util.fold.Modifier
import app.ui.VerticalAlignment
import kotlin.jvm.internal.Lambda

public class ComposableLambda2(
  public val modifier: Modifier,
  public val state: ViewState,
  public val padding: PaddingValuesCompat,
  public val enabled: Boolean,
  public val scrollBehavior: ScrollBehavior,
  public val visible: Boolean,
  public val overscrollEffect: OverscrollEffect,
  public val horizontalAlignment: HorizontalAlignment,
  public val verticalArrangement: VerticalArrangement,
  public val verticalAlignment: VerticalAlignment,
  public val horizontalArrangement: HorizontalArrangement,
  public val content: Function1<*, *>,
  public val changed: Int,
  public val changed1: Int,
  public val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  public override operator fun invoke(p1: Composer, p2: Int): Unit {
    // Only changed gets bit 0 set first: changed 4 goes in as 5, while changed1 4 stays 4.
    com.bumptech.glide.e_2.c(modifier, state, padding, enabled, scrollBehavior, visible,
        overscrollEffect, horizontalAlignment, verticalArrangement, verticalAlignment,
        horizontalArrangement, content, p1, ComposerKt.updateChangedFlags(changed or 1),
        ComposerKt.updateChangedFlags(changed1),
        flags)
  }
}
