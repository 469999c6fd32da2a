/*
 * Builds two ordinal-indexed case tables, one for TextStyle and one for TextAlignment. Constants
 * not listed keep 0, and a constant missing at run time only skips its own entry.
 */
package app.ui;

import model.TextAlignment;
import model.TextStyle;

public abstract class TextEnumMaps {
    public static final int[] $SwitchMap$model$TextStyle;
    public static final int[] $SwitchMap$model$TextAlignment;

    static {
        int[] styleMap = new int[TextStyle.values().length];
        try {
            styleMap[TextStyle.BOLD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[TextStyle.ITALIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[TextStyle.UNDERLINE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$TextStyle = styleMap;
        // Here CENTER is case 1, START 2 and END 3, an order unlike the alignment tables in
        // LayoutEnumMaps, so case numbers hold only within their own table.
        int[] alignmentMap = new int[TextAlignment.values().length];
        try {
            alignmentMap[TextAlignment.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            alignmentMap[TextAlignment.START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            alignmentMap[TextAlignment.END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$TextAlignment = alignmentMap;
    }
}
