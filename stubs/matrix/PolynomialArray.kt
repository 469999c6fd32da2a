// Stand-in for Bouncy Castle's ML-KEM polynomials a matrix product lands in (package-private in bcprov;
// app/codec/PayloadHolder.kt): one polynomial per matrix row.
package matrix

import mlkem.MlKemEngine
import poly.Polynomial

class PolynomialArray(engine: MlKemEngine) {
    @JvmField
    val polys = Array(engine.rows) { Polynomial(engine) }
}
