package app.ui;

import model.SizeUnit;

/**
 * Same SizeUnit table as LayoutEnumMaps: AUTO 1, PERCENT 2, ABSOLUTE 3, any other constant 0.
 */
public abstract class SizeEnumMaps {
    public static final int[] $SwitchMap$model$SizeUnit;

    static {
        int[] sizeMap = new int[SizeUnit.values().length];
        try {
            sizeMap[SizeUnit.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sizeMap[SizeUnit.PERCENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sizeMap[SizeUnit.ABSOLUTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$SizeUnit = sizeMap;
    }
}
