package actions

/** Clears a list handed in untyped (app.util.MultiPurposeAdapter). */
interface ActionHooks {
    fun clearList(any: Any?)
}
