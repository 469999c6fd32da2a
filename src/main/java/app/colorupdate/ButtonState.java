/*
 * Immutable state for a labelled button with an optional snack bar: the label and message are
 * string resource ids, alongside enabled and show-snackbar flags. The one-argument constructor
 * starts enabled, with the default message and no snack bar. copy builds variants field by field
 * under a bit mask, while equals, hashCode and toString each cover all four fields.
 */
package app.colorupdate;

import app.animation.Strings;

import com.evdarex.diy.R;

public final class ButtonState {
    public final int buttonLabel;
    public final boolean isEnabled;
    public final boolean shouldShowSnackBar;
    public final int snackBarMessage;

    public ButtonState(int buttonLabel) {
        // Mind the argument order of the full constructor: message second, then enabled, then
        // show-snackbar.
        this(buttonLabel, R.string.default_snackbar_message, true, false);
    }

    // Each set bit of mask keeps the matching field of the given state instead of the passed value.
    public static ButtonState copy(ButtonState state, int buttonLabel, boolean isEnabled, boolean shouldShowSnackBar,
            int snackBarMessage, int mask) {
        // Example: mask 5 (bits 1 and 4) keeps the old label and snack-bar flag, and takes
        // isEnabled and snackBarMessage from the arguments; mask 0 takes all four arguments.
        int label = (mask & 1) != 0 ? state.buttonLabel : buttonLabel;
        boolean enabled = (mask & 2) != 0 ? state.isEnabled : isEnabled;
        boolean showSnackBar = (mask & 4) != 0 ? state.shouldShowSnackBar : shouldShowSnackBar;
        int message = (mask & 8) != 0 ? state.snackBarMessage : snackBarMessage;
        return new ButtonState(label, message, enabled, showSnackBar);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ButtonState)) {
            return false;
        }
        ButtonState other = (ButtonState) o;
        if (buttonLabel != other.buttonLabel) {
            return false;
        }
        if (isEnabled != other.isEnabled) {
            return false;
        }
        if (shouldShowSnackBar != other.shouldShowSnackBar) {
            return false;
        }
        return snackBarMessage == other.snackBarMessage;
    }

    @Override
    public final int hashCode() {
        // Folds the label hash and the two flags through Strings.hashBoolean with multiplier 31,
        // then adds the message hash, so states that are equal under equals always hash alike.
        int result = Strings.hashBoolean(Strings.hashBoolean(Integer.hashCode(buttonLabel) * 31, 31, isEnabled), 31,
                shouldShowSnackBar);
        return Integer.hashCode(snackBarMessage) + result;
    }

    @Override
    public final String toString() {
        return "State(buttonLabel=" + buttonLabel + ", isEnabled=" + isEnabled + ", shouldShowSnackBar="
                + shouldShowSnackBar + ", snackBarMessage=" + snackBarMessage + ")";
    }

    public ButtonState(int buttonLabel, int snackBarMessage, boolean isEnabled, boolean shouldShowSnackBar) {
        this.buttonLabel = buttonLabel;
        this.isEnabled = isEnabled;
        this.shouldShowSnackBar = shouldShowSnackBar;
        this.snackBarMessage = snackBarMessage;
    }
}
