/*
 * Maps each ScreenMode ordinal to a switch case number: COLORS 1, LOGIN 2. A constant missing at
 * runtime leaves its slot at 0.
 */
package app.favorites.ui;

public abstract class ScreenModeSwitchMappings {

    public static final int[] $SwitchMap$app$favorites$ui$ScreenMode;

    static {
        int[] iArr = new int[ScreenMode.values().length];
        try {
            iArr[ScreenMode.COLORS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ScreenMode.LOGIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$favorites$ui$ScreenMode = iArr;
    }
}
