/*
 * Bundles the arguments of one composable call into a function taking a composer and an int, and
 * replays that call when invoked. The twelve fields are shared slots. The first constructor fills
 * them for kinds 0 and 1. The second stores button arguments (click handler, shape, colors,
 * elevation, border, content) in those same slots and fixes kind at 2. On invoke, kind picks the
 * target, each slot is cast back to the type that target expects, and the stored flag words are
 * forwarded.
 */
package app.compose.internal

import app.foundation.BorderStroke
import app.foundation.OverscrollEffect
import app.gestures.ScrollBehavior
import app.graphics.Shape
import app.collections.ComposableLambda
import app.layout.HorizontalArrangement
import app.layout.PaddingValuesCompat
import app.layout.VerticalArrangement
import app.material.ButtonColors
import app.material.ButtonElevation
import app.material.Buttons
import app.coroutines3.Composer
import app.coroutines3.ComposerKt
import app.ui.HorizontalAlignment
import util.fold.Modifier
import app.ui.VerticalAlignment
import kotlin.jvm.internal.Lambda

public class ComposableInvoker : Lambda<Unit>, Function2<Composer, Int, Unit> {
  public val kind: Int
  public val modifier: Modifier
  /**
   * Kinds 0 and 1 cast this back to ViewState, while kind 2 keeps the click handler here.
   */
  public val viewState: Any
  public val padding: PaddingValuesCompat
  /**
   * A slot reused by kind: VerticalArrangement for kind 0, HorizontalArrangement for kind 1 and
   * Shape for kind 2; flag, behavior and holder are reused the same way.
   */
  public val scope: Any
  public val flag: Any
  public val behavior: Any
  public val flagValue: Boolean
  public val holder: Any
  public val block: Any
  public val firstIndex: Int
  public val secondIndex: Int

  /**
   * scope and flag must match kind, since invoke casts them: kind 0 needs a VerticalArrangement
   * and a HorizontalAlignment, kind 1 a HorizontalArrangement and a VerticalAlignment, or a
   * ClassCastException is thrown.
   */
  public constructor(
    modifier: Modifier,
    viewState: ViewState,
    padding: PaddingValuesCompat,
    scope: Any,
    flag: Any,
    behavior: ScrollBehavior,
    flagValue: Boolean,
    holder: OverscrollEffect,
    block: Function1<*, *>,
    firstIndex: Int,
    secondIndex: Int,
    kind: Int,
  ) : super(2) {
    this.kind = kind
    this.modifier = modifier
    this.viewState = viewState
    this.padding = padding
    this.scope = scope
    this.flag = flag
    this.behavior = behavior
    this.flagValue = flagValue
    this.holder = holder
    this.block = block
    this.firstIndex = firstIndex
    this.secondIndex = secondIndex
  }

  // Always dispatches to the third kind.
  public constructor(
    onClick: () -> Any?,
    modifier: Modifier,
    flagValue: Boolean,
    shape: Shape,
    colors: ButtonColors,
    elevation: ButtonElevation,
    border: BorderStroke,
    padding: PaddingValuesCompat,
    content: ComposableLambda,
    firstIndex: Int,
    secondIndex: Int,
  ) : super(2) {
    this.kind = 2
    this.viewState = onClick
    this.modifier = modifier
    this.flagValue = flagValue
    this.scope = shape
    this.flag = colors
    this.behavior = elevation
    this.holder = border
    this.padding = padding
    this.block = content
    this.firstIndex = firstIndex
    this.secondIndex = secondIndex
  }

  /**
   * Bit 0 of firstIndex is set before updateChangedFlags, so 6 goes in as 7; secondIndex is
   * forwarded unchanged.
   */
  public override operator fun invoke(p1: Composer, p2: Int): Unit = when (kind) {
    0 -> com.bumptech.glide.d_2.f(modifier, viewState as ViewState, padding,
        scope as VerticalArrangement, flag as HorizontalAlignment, behavior as ScrollBehavior,
        flagValue, holder as OverscrollEffect, block as Function1<*, *>, p1,
        ComposerKt.updateChangedFlags(firstIndex or 1), secondIndex)
    1 -> com.bumptech.glide.d_2.g(modifier, viewState as ViewState, padding,
        scope as HorizontalArrangement, flag as VerticalAlignment, behavior as ScrollBehavior,
        flagValue, holder as OverscrollEffect, block as Function1<*, *>, p1,
        ComposerKt.updateChangedFlags(firstIndex or 1), secondIndex)
    else -> Buttons.button(viewState as () -> Any?, modifier, flagValue, scope as Shape,
        flag as ButtonColors, behavior as ButtonElevation, holder as BorderStroke, padding,
        block as ComposableLambda, p1, ComposerKt.updateChangedFlags(firstIndex or 1), secondIndex)
  }
}
