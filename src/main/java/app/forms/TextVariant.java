/*
 * A stateless SearchComposables variant used through its one shared instance.
 */
package app.forms;

public final class TextVariant extends SearchComposables {
    public static final TextVariant instance = new TextVariant();
}
