package app.forms;

/**
 * Six fixed instances with no state of their own, so they can only be told apart by identity.
 */
public final class StyleVariants extends SearchComposables {
    public static final StyleVariants primary = new StyleVariants();
    public static final StyleVariants secondary = new StyleVariants();
    public static final StyleVariants tertiary = new StyleVariants();
    public static final StyleVariants ghost = new StyleVariants();
    public static final StyleVariants danger = new StyleVariants();
    public static final StyleVariants link = new StyleVariants();
}
