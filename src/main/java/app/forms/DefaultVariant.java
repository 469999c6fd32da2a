/*
 * A single shared SearchComposables variant with no state, reached through instance.
 */
package app.forms;

public final class DefaultVariant extends SearchComposables {
    public static final DefaultVariant instance = new DefaultVariant();
}
