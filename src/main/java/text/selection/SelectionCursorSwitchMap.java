/*
 * Builds a table from each Handle constant's ordinal to a fixed case number (Cursor 1,
 * SelectionStart 2, SelectionEnd 3), so switches over handles do not depend on the declaration
 * order.
 */
package text.selection;

import androidx.compose.foundation.text.Handle;

public abstract class SelectionCursorSwitchMap {
    // Maps HandleType ordinals to switch case numbers.
    public static final int[] $SwitchMap$app$screen$HandleType;

    static {
        int[] iArr = new int[Handle.values().length];
        // Each lookup has its own catch, so a constant missing at run time leaves its slot at 0,
        // which no case matches.
        try {
            iArr[Handle.Cursor.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Handle.SelectionStart.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Handle.SelectionEnd.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$screen$HandleType = iArr;
    }
}
