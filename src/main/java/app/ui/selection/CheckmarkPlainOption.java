/*
 * Snackbar option that always shows the checkmark icon, with an empty string, the caller's color
 * and false.
 */
package app.ui.selection;

import com.evdarex.diy.R;

public final class CheckmarkPlainOption extends BaseSnackbar {
    public CheckmarkPlainOption(Integer num, String str, long j) {
        super(j, R.drawable.ic_checkmark, "", num, str, false, 480);
    }
}
