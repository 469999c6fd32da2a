// Stand-in for Bouncy Castle's ML-DSA parameters (package-private in bcprov; app/serial2/MultiHolder.kt
// builds a polynomial vector from them): how many polynomials a vector holds.
package lattice

class Params(@JvmField val polyCount: Int)
