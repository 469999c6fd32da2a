/*
 * Stateless singleton that OnboardingViewModel puts into its first ScreenState.
 */
package app.navigation;

public final class IdleState extends com.bumptech.glide.c_2 {
    public static final IdleState INSTANCE = new IdleState();
}
