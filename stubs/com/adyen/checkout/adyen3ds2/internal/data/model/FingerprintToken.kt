// Stand-in for Adyen's 3D Secure 2 module (not served here): the token the card issuer's directory
// server hands for the device fingerprint.
package com.adyen.checkout.adyen3ds2.internal.data.model

import model.SerializableModel

data class FingerprintToken(
    val directoryServerId: String?,
    val directoryServerPublicKey: String?,
    val directoryServerRootCertificates: String?,
    val threeDSServerTransID: String?,
    val threeDSMessageVersion: String?,
) : SerializableModel
