/*
 * A SearchComposables variant carrying one caller-supplied label string.
 */
package app.forms;

public final class CustomVariant extends SearchComposables {
    public final String label;

    public CustomVariant(String label) {
        this.label = label;
    }
}
