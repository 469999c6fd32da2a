package text

/** Bridge for a renamed name: LineHeightStyle.Alignment.Center's top ratio, as Java reads it. */
object DimensionDefaults {
    @JvmField
    val defaultValue: Float = 0.5f
}
