// Stand-in for Adyen's client-side encryption library (not served here): a card field or the key it is
// encrypted with could not be used.
package com.adyen.checkout.cse

class EncryptionException(message: String, cause: Throwable?) : RuntimeException(message, cause)
