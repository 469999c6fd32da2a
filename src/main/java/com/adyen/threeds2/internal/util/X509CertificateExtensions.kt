/*
 * Zeroes the byte arrays and clears the boolean arrays returned by a certificate's getters,
 * skipping null certificates and null arrays.
 */
package com.adyen.threeds2.internal.util

import java.security.cert.CertificateEncodingException
import java.security.cert.X509Certificate

fun X509Certificate?.destroy() {
    if (this == null) return
    // Encoding failures are swallowed so the remaining arrays are still cleared.
    try {
        encoded?.run { fill(0) }
    } catch (ignore: CertificateEncodingException) {
    }

    try {
        tbsCertificate?.run { fill(0) }
    } catch (ignore: CertificateEncodingException) {
    }

    signature?.run { fill(0) }
    sigAlgParams?.run { fill(0) }
    keyUsage?.run { fill(false) }
    issuerUniqueID?.run { fill(false) }
    subjectUniqueID?.run { fill(false) }
}
