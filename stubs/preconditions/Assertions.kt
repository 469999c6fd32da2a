// Bridge for a renamed library name: androidx.core's Preconditions, as app/util5/AppUtils.kt's
// createCalendarItemStyle checks its arguments (the message first).
package preconditions

import androidx.core.util.Preconditions

object Assertions {
    fun checkArgument(message: String, condition: Boolean) {
        Preconditions.checkArgument(condition, message)
    }

    fun checkNonNegative(value: Int): Int = Preconditions.checkArgumentNonnegative(value)
}
