package C0

/** Bridge for an obfuscated name: sets a node's composite key hash (as Updater.set does). */
object k_2 {
    @JvmStatic
    fun <T> v(hash: Int, composer: s_2, value: Int, setter: (T, Int) -> Unit) {
        composer.composer.updateRememberedValue(hash)
        composer.composer.apply(value, setter)
    }
}
