/*
 * Immutable screen state built from three flags, from which the constructor derives the title
 * resource and the ScreenMode. The derived fields are recomputed on every construction, including
 * through copy$default, so they always follow the flags. equals and hashCode use only the three
 * flags, which is enough because the derived fields depend on nothing else.
 */
package app.favorites.ui;

import app.animation.m1_2;

import com.evdarex.diy.R;

public final class FavoritesUiState {
    public final ScreenMode screenMode;
    public final int titleRes;
    public final boolean iconIsVisible;
    public final boolean hasRemovedLastColor;
    public final boolean isInEditMode;

    public FavoritesUiState(boolean isInEditMode, boolean iconIsVisible, boolean hasRemovedLastColor) {
        this.isInEditMode = isInEditMode;
        this.iconIsVisible = iconIsVisible;
        this.hasRemovedLastColor = hasRemovedLastColor;
        // Edit mode picks the edit title; otherwise the plain favorites title is used, whatever
        // the other two flags are.
        int title = R.string.favorites_app_bar_title;
        if (this.isInEditMode) {
            title = R.string.edit_favorites_app_bar_title;
        }

        this.titleRes = title;
        ScreenMode mode;
        // COLORS when either flag is set, LOGIN only when both are false; for example (false,
        // true, false) gives LOGIN and (false, false, true) gives COLORS.
        if (this.isInEditMode || this.hasRemovedLastColor) {
            mode = ScreenMode.COLORS;
        } else {
            mode = ScreenMode.LOGIN;
        }

        this.screenMode = mode;
    }

    /**
     * Each set mask bit keeps the value from state instead of the argument: bit 1 isInEditMode,
     * bit 2 iconIsVisible, bit 4 hasRemovedLastColor. For example mask 6 takes isInEditMode from
     * the argument and the other two from state.
     */
    public static FavoritesUiState copy$default(FavoritesUiState state, boolean isInEditMode, boolean iconIsVisible, boolean hasRemovedLastColor, int mask) {
        if ((mask & 1) != 0) {
            isInEditMode = state.isInEditMode;
        }

        if ((mask & 2) != 0) {
            iconIsVisible = state.iconIsVisible;
        }

        if ((mask & 4) != 0) {
            hasRemovedLastColor = state.hasRemovedLastColor;
        }

        return new FavoritesUiState(isInEditMode, iconIsVisible, hasRemovedLastColor);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FavoritesUiState)) {
            return false;
        } else {
            FavoritesUiState state = (FavoritesUiState)other;
            if (this.isInEditMode != state.isInEditMode) {
                return false;
            } else if (this.iconIsVisible != state.iconIsVisible) {
                return false;
            } else {
                return this.hasRemovedLastColor == state.hasRemovedLastColor;
            }
        }
    }

    /**
     * Combines the three flags, with the isInEditMode hash multiplied by 31 before m1_2.d folds in
     * iconIsVisible, then adds hasRemovedLastColor.
     */
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.hasRemovedLastColor) + m1_2.d(Boolean.hashCode(this.isInEditMode) * 31, 31, this.iconIsVisible);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("State(isInEditMode=");
        builder.append(this.isInEditMode);
        builder.append(", iconIsVisible=");
        builder.append(this.iconIsVisible);
        builder.append(", hasRemovedLastColor=");
        builder.append(this.hasRemovedLastColor);
        builder.append(")");
        return builder.toString();
    }
}
