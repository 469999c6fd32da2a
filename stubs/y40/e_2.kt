package y40

/** Bridge for an obfuscated name: a function of four parameters (kotlin's Function4); f is invoke. */
interface e_2 {
    fun f(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?
}
