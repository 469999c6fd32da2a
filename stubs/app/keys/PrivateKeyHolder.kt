// Stand-in for a crypto library's key handle (no such library is served here): whether it holds
// private key material, and its serialized key data (d5_2.g(key).o(), ViewUtilsKt's getPublicKeyBytes).
package app.keys

class PrivateKeyHolder(val isPrivate: Boolean, val keyData: ByteArray)
