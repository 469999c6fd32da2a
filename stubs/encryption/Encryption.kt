// Stand-ins for Adyen client-side encryption's JWE parts (Adyen CSE is not served here) under the renamed
// names app/serial2/MultiHolder.kt encrypts card fields with: the generation time format, the encrypter's
// key factory and JWE header, and a base64url-encoded part of the output.
package encryption

import org.json.JSONObject
import java.security.KeyFactory
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Locale
import java.util.TimeZone

object DateFormats {
    /** ISO 8601 in UTC with milliseconds, as the payment server reads a generation time. */
    @JvmField
    val generationTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
}

class Encrypter(@JvmField val keyFactory: KeyFactory = KeyFactory.getInstance("RSA")) {
    companion object {
        /** RSA-OAEP-256 wraps the key, AES-256-GCM seals the content. */
        @JvmField
        val header: JSONObject = JSONObject().put("alg", "RSA-OAEP-256").put("enc", "A256GCM").put("version", "1")
    }
}

class EncodedPart(bytes: ByteArray) {
    @JvmField
    val encoded: String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    override fun toString(): String = encoded
}
