/*
 * Describes one lazy interval: an optional key function, a type function and the composable
 * callback for its items.
 */
package app.compose.internal

import app.collections.ComposableLambda
import app.lazylayout.LazyInterval

public class ItemKeyType(
  key: ((Int) -> Any)?,
  type: Function1<*, *>,
  public val callback: ComposableLambda,
) : LazyInterval {
  public override val key: Function1<*, *>? = key

  public override val type: Function1<*, *> = type
}
