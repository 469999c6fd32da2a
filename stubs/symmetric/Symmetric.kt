// Stand-in for Bouncy Castle's ML-KEM symmetric primitives (package-private in bcprov;
// app/codec/PayloadHolder.kt): the extendable-output function that expands the matrix seed, SHAKE128.
package symmetric

import org.bouncycastle.crypto.digests.SHAKEDigest

class Symmetric {
    @JvmField
    val xof = SHAKEDigest(128)
}
