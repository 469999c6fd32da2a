// Stand-in for Adyen Checkout's core (not served here): a model that could not be written to or read
// from JSON, naming the model's class.
package com.adyen.checkout.core.exception

class ModelSerializationException(modelClass: Class<*>, cause: Throwable?) :
    RuntimeException("Unexpected exception while serializing ${modelClass.simpleName}.", cause)
