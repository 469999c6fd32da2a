/*
 * Mutable box for one Float value, which stays null until it is assigned.
 */
package text.selection;

public final class SelectionHandleScale {
    public Float value;
}
