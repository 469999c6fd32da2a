// Stand-in for a renamed Airship name (not served here): a new random id for a stored schedule
// (app/colordetail/ScreenLambda.kt case 21); the label is the call's check message and is not used.
package app.ids

import java.util.UUID

object IdGenerator {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun newId(label: String): String = UUID.randomUUID().toString()
}
