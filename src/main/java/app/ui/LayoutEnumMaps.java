/*
 * Builds lookup tables that turn enum constants into small case numbers, indexed by ordinal. Each
 * table takes its size from values(), so every constant has a slot, and constants not listed keep
 * 0. The OffsetUnit table is filled from DimensionUnit and the SizeUnit table from MeasureMode,
 * the same as in SizeEnumMaps.
 */
package app.ui;

import app.layoutmodel.HorizontalAlignment;
import app.layoutmodel.DimensionUnit;
import app.layoutmodel.MeasureMode;
import app.layoutmodel.VerticalAlignment;

public abstract class LayoutEnumMaps {
    public static final int[] $SwitchMap$model$OffsetUnit;
    public static final int[] $SwitchMap$model$SizeUnit;
    public static final int[] $SwitchMap$model$HorizontalAlignment;
    public static final int[] $SwitchMap$model$VerticalAlignment;

    static {
        int[] offsetMap = new int[DimensionUnit.values().length];
        // Each entry has its own try block. A constant missing at run time then raises
        // NoSuchFieldError only for that entry, which stays 0 while the rest still fill in.
        try {
            offsetMap[DimensionUnit.PERCENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            offsetMap[DimensionUnit.ABSOLUTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$OffsetUnit = offsetMap;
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
        // Both alignment tables give CENTER case 3. START or TOP is 1, and END or BOTTOM is 2.
        int[] horizontalMap = new int[HorizontalAlignment.values().length];
        try {
            horizontalMap[HorizontalAlignment.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            horizontalMap[HorizontalAlignment.END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            horizontalMap[HorizontalAlignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$HorizontalAlignment = horizontalMap;
        int[] verticalMap = new int[VerticalAlignment.values().length];
        try {
            verticalMap[VerticalAlignment.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            verticalMap[VerticalAlignment.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            verticalMap[VerticalAlignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$VerticalAlignment = verticalMap;
    }
}
