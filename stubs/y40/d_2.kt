package y40

/** Bridge for an obfuscated name: a three-argument function (kotlin's Function3) whose body is a. */
interface d_2<P1, P2, P3, R> : (P1, P2, P3) -> R {
    fun a(p1: P1, p2: P2, p3: P3): R

    override fun invoke(p1: P1, p2: P2, p3: P3): R = a(p1, p2, p3)
}
