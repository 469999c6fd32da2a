/*
 * Holds which social sign-in providers are enabled, plus a provider string; isAnyEnabled is
 * computed once, when the state is built.
 */
package login

data class SocialLoginState(
    val isGoogleEnabled: Boolean,
    val isAppleEnabled: Boolean,
    val isFacebookEnabled: Boolean,
    val provider: String
) {
    val isAnyEnabled = isGoogleEnabled || isAppleEnabled || isFacebookEnabled

    override fun toString(): String {
        return "State(isGoogleEnabled=$isGoogleEnabled, isAppleEnabled=$isAppleEnabled, isFacebookEnabled=$isFacebookEnabled, provider=$provider)"
    }
}
