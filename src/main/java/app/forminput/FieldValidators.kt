package app.forminput

import app.invalidation.ValidatorLambda

/**
 * The form fields' validators under the names some callers give them (app/invalidation/ValidatorLambda.kt
 * holds them): each takes the field's text and answers whether it is accepted.
 */
object FieldValidators {
    val EMAIL_REGEX: (Any?) -> Any? = ValidatorLambda.EMAIL_REGEX
    val IS_DEFINED_ONE_OR_MORE_CHAR: (Any?) -> Any? = ValidatorLambda.IS_DEFINED_ONE_OR_MORE_CHAR
    @JvmField val NOT_EMPTY: (Any?) -> Any? = ValidatorLambda(29)
}
