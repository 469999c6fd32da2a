package ki

/** Bridge for an obfuscated name: a host that can be asked to go back (a()). */
interface a_2 {
    fun a()
}
