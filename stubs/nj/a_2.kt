// Bridge for an obfuscated Airship name (not served here): g(json) is a compound audience, parsed by
// app/util3/AppHelpers.kt's parseSelector (app/utils/CommonUtilsKt.kt's experiments).
package nj

import com.urbanairship.json.JsonValue

object a_2 {
    @JvmStatic
    fun g(json: JsonValue): z20.b = app.util3.AppHelpers.parseSelector(f00.k_2.m(json))
}
