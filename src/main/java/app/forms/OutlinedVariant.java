/*
 * Another stateless SearchComposables variant, shared through its single instance field.
 */
package app.forms;

public final class OutlinedVariant extends SearchComposables {
    public static final OutlinedVariant instance = new OutlinedVariant();
}
