/*
 * Snackbar option with an empty string field, whose color and checkmark icon are chosen by bits of
 * a flag mask.
 */
package app.ui.selection;

import com.evdarex.diy.R;

public final class CheckmarkOption extends BaseSnackbar {
    // Flag 8 selects the default color, flag 16 the checkmark icon.
    public CheckmarkOption(Integer num, String str, long j, int i) {
        // Bit 4 clear passes true for the boolean argument; bit 4 set passes false.
        super((i & 8) != 0 ? ColorTokens.pressedColor : j, (i & 16) != 0 ? Integer.valueOf(R.drawable.ic_checkmark) : null, "", num, str, (i & 4) == 0, 448);
    }

    public CheckmarkOption(Integer num, String str, int i) {
        // Mask 56 sets bits 8, 16 and 32 and clears bit 4, so this form always uses
        // ColorTokens.pressedColor, the checkmark icon and true. Setting bit 2 of i replaces str
        // with null.
        this(num, (i & 2) != 0 ? null : str, 0L, 56);
    }
}
