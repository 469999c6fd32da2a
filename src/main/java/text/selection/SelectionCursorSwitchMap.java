package text.selection;

import app.screen.HandleType;

public abstract class SelectionCursorSwitchMap {
    // Maps HandleType ordinals to switch case numbers.
    public static final int[] $SwitchMap$app$screen$HandleType;

    static {
        // One slot per HandleType ordinal. A slot left at 0 matches no case.
        int[] iArr = new int[HandleType.values().length];
        // A constant missing at run time leaves its slot at 0 instead of failing class load.
        try {
            iArr[HandleType.Cursor.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[HandleType.SelectionStart.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[HandleType.SelectionEnd.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$screen$HandleType = iArr;
    }
}
