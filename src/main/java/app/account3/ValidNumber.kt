/*
 * Holds one number string and prints it as Valid(number=...).
 */
package app.account3

data class ValidNumber(
    val number: String
) : ScopedWorker() {
    override fun toString(): String = "Valid(number=$number)"
}
