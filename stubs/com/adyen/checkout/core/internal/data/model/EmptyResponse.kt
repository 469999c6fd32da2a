// Stand-in for Adyen Checkout's core (not served here): a response without content (JSON "{}").
package com.adyen.checkout.core.internal.data.model

import model.SerializableModel

class EmptyResponse : SerializableModel
