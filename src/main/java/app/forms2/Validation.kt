package app.forms2

import java.util.regex.Pattern

val emailPattern: Pattern = Pattern.compile("[a-zA-Z\\d._+-]+@[a-zA-Z\\d-]+(\\.[a-zA-Z\\d-]+)+")

val nameRegex: Regex =
    Regex("^(?!.*[\\t\\n\\r])(?!['\\s-·•])(?!.*--)(?!.*'')(?!.*··)(?!.*••)(?!.*[\\s'·•]-)(?!.*-[\\s'·•])[\\p{L}\\p{M}'\\s-·•]+(?<!['\\-·•])$")

fun String.formatColorNumber(): String {
    // All spaces are removed first, so "sw 6002" becomes "SW 6002".
    return removeSpaces().uppercase().replace("SW", "SW ")
}

/**
 * An empty string returns true.
 */
fun String.isDigitsOnly(): Boolean {
    for (i in indices) {
        if (!Character.isDigit(this[i])) {
            return false
        }
    }
    return true
}

fun String.isEmail(): Boolean = emailPattern.matcher(this).matches()

fun String.cleanSpaces(): String = removeSpaces()

/**
 * Only plain spaces are removed, and tabs and other whitespace stay.
 */
fun String.removeSpaces(): String = replace(" ", "")

/** A person's name as the forms accept it (letters, marks, apostrophes, spaces and hyphens; see nameRegex). */
fun String.isNameValid(): Boolean = nameRegex.matches(this)
