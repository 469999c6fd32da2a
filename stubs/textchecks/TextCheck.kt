// Stand-in for the Airship SDK's text checks (renamed): kind 2 checks an email address.
package textchecks

import android.util.Patterns

class TextCheck(val text: String, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        2 -> Patterns.EMAIL_ADDRESS.matcher(text).matches()
        else -> text.isNotEmpty()
    }
}
