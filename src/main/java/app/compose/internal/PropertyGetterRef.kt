/*
 * A property reference whose get returns the receiver's simple class name when kind is 3, and
 * otherwise the receiver's State value.
 */
package app.compose.internal

import app.runtime.State

public class PropertyGetterRef(
  flags: Int,
  public val kind: Int,
  owner: Class<*>,
  receiver: Any?,
  name: String,
  signature: String,
) : kotlin.jvm.internal.s_2(receiver, owner, name, signature, flags) {
  public override fun get(): Any? = when (kind) {
    3 -> receiver.javaClass.simpleName
    else -> (receiver as State<*>).value
  }
}
