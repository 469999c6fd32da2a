package n1

/** Bridge for an obfuscated name: a list's holder, [v0] its list (l1.a0_2). */
class q0_2(@JvmField val v0: l1.a0_2)
