/*
 * Each call builds a new ViewState(0, 0); value only sets the lambda arity.
 */
package app.compose.internal

import kotlin.jvm.internal.Lambda

public class DefaultValueFactory(
  value: Int,
) : Lambda<ViewState>(value), () -> ViewState {
  public override operator fun invoke(): ViewState = ViewState(0, 0)
}
