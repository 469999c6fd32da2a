/*
 * Immutable snack-bar state for favourites: whether to show the bar, the message string resource,
 * and the favourites count. equals compares all three fields, hashCode folds them in the order
 * flag, message, count, and toString prints them as State(...).
 */
package app.colorupdate;

import app.animation.Strings;

public final class FavoritesSnackBarState {
    public final boolean shouldShowSnackBar;
    public final int snackBarMessage;
    public final int numberOfFavorites;

    /**
     * The constructor takes message, count, flag, while fields, equals and toString go flag first;
     * positional callers must follow the constructor order.
     */
    public FavoritesSnackBarState(int snackBarMessage, int numberOfFavorites, boolean shouldShowSnackBar) {
        this.shouldShowSnackBar = shouldShowSnackBar;
        this.snackBarMessage = snackBarMessage;
        this.numberOfFavorites = numberOfFavorites;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FavoritesSnackBarState)) {
            return false;
        }
        FavoritesSnackBarState other = (FavoritesSnackBarState) o;
        if (shouldShowSnackBar != other.shouldShowSnackBar) {
            return false;
        }
        if (snackBarMessage != other.snackBarMessage) {
            return false;
        }
        return numberOfFavorites == other.numberOfFavorites;
    }

    @Override
    public final int hashCode() {
        // Example: for true, message m and count 2, the hash starts at Boolean.hashCode(true) * 31
        // = 1231 * 31, is folded with m by Strings.hashInt, and then has 2 added.
        int result = Boolean.hashCode(shouldShowSnackBar) * 31;
        int combined = Strings.hashInt(snackBarMessage, result, 31);
        return Integer.hashCode(numberOfFavorites) + combined;
    }

    @Override
    public final String toString() {
        // Strings.appendTail appends the count and the closing parenthesis and returns the
        // finished text.
        return Strings.appendTail(new StringBuilder("State(shouldShowSnackBar=").append(shouldShowSnackBar)
                .append(", snackBarMessage=").append(snackBarMessage)
                .append(", numberOfFavorites="), numberOfFavorites, ")");
    }

    /** A copy with the given values, in the constructor's order: message, count, flag. */
    public final FavoritesSnackBarState copy(int snackBarMessage, int numberOfFavorites, boolean shouldShowSnackBar) {
        return new FavoritesSnackBarState(snackBarMessage, numberOfFavorites, shouldShowSnackBar);
    }
}
