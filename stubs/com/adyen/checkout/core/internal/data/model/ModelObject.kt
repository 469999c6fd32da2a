// Stand-in for Adyen Checkout's core (not served here): the base of the models that Adyen's served
// ui-core reads from JSON (AddressItem and its SERIALIZER).
package com.adyen.checkout.core.internal.data.model

import android.os.Parcelable
import org.json.JSONObject

abstract class ModelObject : Parcelable {
    interface Serializer<T : ModelObject> {
        fun serialize(modelObject: T): JSONObject

        fun deserialize(jsonObject: JSONObject): T
    }
}
