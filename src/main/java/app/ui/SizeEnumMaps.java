/*
 * Maps MeasureMode constants by ordinal to case numbers AUTO 1, PERCENT 2 and ABSOLUTE 3, leaving
 * 0 for others. LayoutEnumMaps builds the same table.
 */
package app.ui;

import app.layoutmodel.MeasureMode;

public abstract class SizeEnumMaps {
    public static final int[] $SwitchMap$model$SizeUnit;

    static {
        int[] sizeMap = new int[MeasureMode.values().length];
        try {
            sizeMap[MeasureMode.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sizeMap[MeasureMode.PERCENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sizeMap[MeasureMode.ABSOLUTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$SizeUnit = sizeMap;
    }
}
