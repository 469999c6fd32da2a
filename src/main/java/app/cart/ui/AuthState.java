/*
 * Holds an immutable snapshot of the cart's sign-in conditions, built from five flags, with two
 * further values worked out once in the constructor. copy builds any changed state through that
 * constructor, so the derived values are recomputed each time and never carried over stale.
 * equals, hashCode and toString cover only the five inputs. That is enough because the two derived
 * flags follow from them.
 */
package app.cart.ui;

import app.animation.Strings;

import sql.ModelStringUtils;

public final class AuthState {
    public final boolean canShowAuthPrompt;
    public final boolean hasLoginAttemptInitiated;
    public final boolean isAuthBottomSheetVisible;
    public final boolean isAuthFeatureEnabled;
    public final boolean isGuestCheckoutFlowActive;
    public final boolean isUserAuthenticated;
    public final boolean showGuestPrompt;

    public AuthState(boolean isAuthBottomSheetVisible, boolean isGuestCheckoutFlowActive, boolean hasLoginAttemptInitiated, boolean isAuthFeatureEnabled, boolean isUserAuthenticated) {
        this.isAuthBottomSheetVisible = isAuthBottomSheetVisible;
        this.isGuestCheckoutFlowActive = isGuestCheckoutFlowActive;
        this.hasLoginAttemptInitiated = hasLoginAttemptInitiated;
        this.isAuthFeatureEnabled = isAuthFeatureEnabled;
        this.isUserAuthenticated = isUserAuthenticated;
        // True only when both are true. An authenticated user with no login attempt gets false.
        this.canShowAuthPrompt = isUserAuthenticated && hasLoginAttemptInitiated;
        // Example: feature on, not authenticated and guest flow on gives true. Turning
        // isUserAuthenticated on makes it false whatever the other two are.
        this.showGuestPrompt = isAuthFeatureEnabled && !isUserAuthenticated && isGuestCheckoutFlowActive;
    }

    // Each set bit of mask keeps the current value of the matching field.
    public static AuthState copy(AuthState authState, boolean isAuthBottomSheetVisible, boolean isGuestCheckoutFlowActive, boolean hasLoginAttemptInitiated, boolean isAuthFeatureEnabled, boolean isUserAuthenticated, int mask) {
        // Example: mask 18, which is 2 | 16, keeps isGuestCheckoutFlowActive and
        // isUserAuthenticated from authState and takes the other three from the arguments. Mask 0
        // uses every argument, and mask 31 returns a state equal to authState.
        if ((mask & 1) != 0) {
            isAuthBottomSheetVisible = authState.isAuthBottomSheetVisible;
        }
        if ((mask & 2) != 0) {
            isGuestCheckoutFlowActive = authState.isGuestCheckoutFlowActive;
        }
        if ((mask & 4) != 0) {
            hasLoginAttemptInitiated = authState.hasLoginAttemptInitiated;
        }
        if ((mask & 8) != 0) {
            isAuthFeatureEnabled = authState.isAuthFeatureEnabled;
        }
        if ((mask & 16) != 0) {
            isUserAuthenticated = authState.isUserAuthenticated;
        }
        return new AuthState(isAuthBottomSheetVisible, isGuestCheckoutFlowActive, hasLoginAttemptInitiated, isAuthFeatureEnabled, isUserAuthenticated);
    }

    /**
     * The derived flags need no check here, because equal inputs always give equal derived values.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthState)) {
            return false;
        }
        AuthState state = (AuthState) other;
        if (this.isAuthBottomSheetVisible != state.isAuthBottomSheetVisible) {
            return false;
        }
        if (this.isGuestCheckoutFlowActive != state.isGuestCheckoutFlowActive) {
            return false;
        }
        if (this.hasLoginAttemptInitiated != state.hasLoginAttemptInitiated) {
            return false;
        }
        if (this.isAuthFeatureEnabled != state.isAuthFeatureEnabled) {
            return false;
        }
        if (this.isUserAuthenticated != state.isUserAuthenticated) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in constructor order with multiplier 31 and adds isUserAuthenticated last
     * without multiplying it. It must cover the same fields as equals, so a field added there must
     * be added here too.
     */
    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.isAuthBottomSheetVisible);
        int hash = result * 31;
        hash = Strings.hashBoolean(hash, 31, this.isGuestCheckoutFlowActive);
        hash = Strings.hashBoolean(hash, 31, this.hasLoginAttemptInitiated);
        hash = Strings.hashBoolean(hash, 31, this.isAuthFeatureEnabled);
        int hashUser = Boolean.hashCode(this.isUserAuthenticated);
        return hash + hashUser;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AuthState(isAuthBottomSheetVisible=");
        sb.append(this.isAuthBottomSheetVisible);
        sb.append(", isGuestCheckoutFlowActive=");
        sb.append(this.isGuestCheckoutFlowActive);
        sb.append(", hasLoginAttemptInitiated=");
        sb.append(this.hasLoginAttemptInitiated).append(", isAuthFeatureEnabled=").append(this.isAuthFeatureEnabled).append(", isUserAuthenticated=");
        return sb.append(this.isUserAuthenticated).append(")").toString();
    }
}
