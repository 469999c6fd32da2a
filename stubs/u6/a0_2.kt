package u6

import android.os.Bundle
import androidx.navigation.NavDirections

/** Bridge for an obfuscated name: androidx.navigation's NavDirections; a() is its arguments, b() its action id. */
interface a0_2 : NavDirections {
    fun a(): Bundle

    fun b(): Int

    override val actionId: Int get() = b()

    override val arguments: Bundle get() = a()
}
