/*
 * Six shared instances of a SearchComposables subclass that adds no fields, so only which constant
 * a reference points to tells them apart.
 */
package app.forms;

public final class StyleVariants extends SearchComposables {
    public static final StyleVariants addressLine1 = new StyleVariants();
    public static final StyleVariants addressLine2 = new StyleVariants();
    public static final StyleVariants city = new StyleVariants();
    public static final StyleVariants country = new StyleVariants();
    public static final StyleVariants email = new StyleVariants();
    public static final StyleVariants state = new StyleVariants();
}
