// Stand-in for Adyen's client-side encryption error (Adyen's CSE is not served here).
package com.adyen.checkout.cse

class EncryptionException(message: String, cause: Throwable?) : RuntimeException(message, cause)
