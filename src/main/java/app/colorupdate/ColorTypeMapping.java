/*
 * Maps each PaletteType ordinal to a case number so a switch can branch on it: 1 for
 * ColorMixForecast2026, 2 for ColorCapsule, and 0 for every other constant.
 */
package app.colorupdate;

import app.palettes.PaletteType;

// Ordinal lookup table for switches over PaletteType.
public abstract class ColorTypeMapping {
    public static final int[] $SwitchMap$app$palettes$PaletteType;

    static {
        int[] table = new int[PaletteType.values().length];
        try {
            table[PaletteType.ColorMixForecast2026.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[PaletteType.ColorCapsule.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$palettes$PaletteType = table;
    }
}
