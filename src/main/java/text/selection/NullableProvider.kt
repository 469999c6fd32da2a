package text.selection

/**
 * Kind 0 always yields null and any other kind yields SelectionDefaults.defaultValue; the
 * companion holds one shared instance of each.
 */
class NullableProvider(
  private val kind: Int
) : Function0<Any?> {

  override fun invoke(): Any? {
    when (kind) {
      0 -> return null
      else -> return SelectionDefaults.defaultValue
    }
  }

  companion object {
    val nullProvider = NullableProvider(0)
    val defaultProvider = NullableProvider(1)
  }
}
