/*
 * Defines four Widgets instances, Plain, Bordered, Filled and Outlined, each a distinct object
 * made once when the class loads. The class adds no fields or methods, so the four differ only by
 * identity.
 */
package app.ui.components;

public final class ButtonStyles extends Widgets {
    public static final ButtonStyles Plain;
    public static final ButtonStyles Bordered;
    public static final ButtonStyles Filled;
    public static final ButtonStyles Outlined;

    static {
        ButtonStyles buttonStyles = new ButtonStyles();
        Plain = buttonStyles;
        ButtonStyles buttonStyles2 = new ButtonStyles();
        Bordered = buttonStyles2;
        ButtonStyles buttonStyles3 = new ButtonStyles();
        Filled = buttonStyles3;
        Outlined = new ButtonStyles();
    }
}
