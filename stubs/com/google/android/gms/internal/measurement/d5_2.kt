package com.google.android.gms.internal.measurement

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.crypto.params.AsymmetricKeyParameter
import org.bouncycastle.crypto.util.SubjectPublicKeyInfoFactory

/** Bridge for an obfuscated name: Bouncy Castle's SubjectPublicKeyInfo of a key (g) and its encoding (o). */
class d5_2 private constructor(private val info: SubjectPublicKeyInfo) {
    fun o(): ByteArray = info.encoded

    companion object {
        @JvmStatic
        fun g(key: AsymmetricKeyParameter) = d5_2(SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(key))
    }
}
