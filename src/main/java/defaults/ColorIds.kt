package defaults

/** Colour ids that stand for no colour. */
object ColorIds {
    const val NONE = -1L
}
