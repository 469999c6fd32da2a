package la0

/** Bridge for an obfuscated name: Timber itself, whose field a is the facade (Timber.Forest). */
object d_2 {
    @JvmField
    val a: b = b()
}
