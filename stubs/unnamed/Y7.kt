// Stand-in for the Airship SDK (com.urbanairship, not served here): AirshipConfigOptions' builder
// under its obfuscated name. a is the app key, b the app secret, H the site, A the notification
// accent colour, y the notification icon, C the notification channel, k the URL allow list; o and x
// are two switches the app turns on. setSite sets the site; b() builds the options.
package unnamed

import com.urbanairship.AirshipConfigOptions

class Y7 {
    @JvmField var a: String? = null
    @JvmField var b: String? = null
    @JvmField var H: String? = null
    @JvmField var A: Int = 0
    @JvmField var y: Int = 0
    @JvmField var C: String? = null
    @JvmField var k: List<String> = emptyList()
    @JvmField var o: Boolean = false
    @JvmField var x: Boolean = false

    fun setSite(site: String): Y7 = apply { H = site }

    fun b(): AirshipConfigOptions = AirshipConfigOptions(a, b, H, A, y, C, k, o, x)
}
