package g3

/** Bridge for an obfuscated name: a node holding an action and the scope (w0) the action runs in. */
class h0_2(@JvmField val w0: Any?, private val action: Any?.() -> Unit) {
    operator fun invoke() = w0.action()
}
