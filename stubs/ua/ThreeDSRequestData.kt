// Stand-in for Adyen's 3DS2 request data (not served here; app/adapters/MultiTypeAdapter.kt): the SDK
// version read from the 3DS2 SDK's device data document, a JSON object.
package ua

import org.json.JSONObject

class ThreeDSRequestData(kDoc: String) {
    @JvmField
    val sdkVersion: String? = JSONObject(kDoc).optString("sdkVersion").ifEmpty { null }
}
