/*
 * Holds three color values copied from ColorDefaults once, during class initialization; later
 * reads return those copies.
 */
package app.ui.selection;

import app.theme.ColorDefaults;

public abstract class ColorTokens {
    public static final long defaultColor;
    public static final long disabledColor;
    public static final long pressedColor;

    static {
        defaultColor = ColorDefaults.defaultColor;
        pressedColor = ColorDefaults.pressedColor;
        disabledColor = ColorDefaults.disabledColor;
    }
}
