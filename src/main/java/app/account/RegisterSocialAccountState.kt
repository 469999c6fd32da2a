/*
 * Registration state holding the social token and provider, which always reports itself valid.
 */
package app.account

data class RegisterSocialAccountState(
    val regToken: String,
    val socialProvider: String
) : RegisterState {
    override fun isValid(): Boolean = true

    override fun toString(): String = "State(regToken=$regToken, socialProvider=$socialProvider)"
}
