package app.keys

/** Bridge for a renamed library name: Bouncy Castle's asymmetric key parameters. */
typealias PrivateKeyHolder = org.bouncycastle.crypto.params.AsymmetricKeyParameter
