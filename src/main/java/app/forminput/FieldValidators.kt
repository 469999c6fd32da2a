package app.forminput

import app.build.PostalRegion
import app.forms2.isEmail
import app.forms2.nameRegex

/**
 * The form fields' validators by name (the same checks as ValidatorLambda's validator cases):
 * each takes the field's text and answers whether it is accepted.
 */
object FieldValidators {
    private fun check(test: (String) -> Boolean): (Any?) -> Any? = { test(it as String) }

    /** A name: letters, marks, apostrophes, spaces and hyphens, at most 20 characters. */
    val HAS_TEXT = check { !it.isBlank() && nameRegex.matches(it) && it.length <= 20 }
    val VALID_LAST_NAME = HAS_TEXT
    val EMAIL_REGEX = check { !it.isBlank() && it.isEmail() }

    /** Exactly ten digits. */
    val CHARS_GTE_10 = check { it.length == 10 && it.all(Char::isDigit) }

    /** At least two letters or digits. */
    val HAS_ALPHA_NUM_TWO_OR_MORE = check { it.count(Char::isLetterOrDigit) >= 2 }

    /** At least one letter. */
    val HAS_ALPHA_ONE_OR_MORE = check { it.any(Char::isLetter) }
    val IS_DEFINED_ONE_OR_MORE_CHAR = check { it.isNotBlank() }
    val VALID_COUNTRY = check { it.isNotEmpty() }
    val TRUE: (Any?) -> Any? = { true }
    @JvmField val NOT_EMPTY = check { it.isNotEmpty() }

    /** A whole postal code of the country, and what one may look like while it is typed. */
    val VALID_POSTAL_CODE = check { Regex(PostalRegion.US.postalRegex).matches(it.trim()) }
    val US_ZIP = check { PostalRegion.US.incrementalPostalValidation.invoke(it) as Boolean }
    val VALID_CA_POSTAL_CODE = check { Regex(PostalRegion.CA.postalRegex).matches(it.trim()) }
    val CA_POSTAL = check { PostalRegion.CA.incrementalPostalValidation.invoke(it.replace(" ", "")) as Boolean }
}
