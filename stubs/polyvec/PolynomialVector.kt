// Stand-in for Bouncy Castle's ML-KEM polynomial vector (package-private in bcprov;
// app/codec/PayloadHolder.kt): k polynomials.
package polyvec

import mlkem.MlKemEngine
import poly.Polynomial

class PolynomialVector(engine: MlKemEngine) {
    @JvmField
    val polys = Array(engine.columns) { Polynomial(engine) }
}
