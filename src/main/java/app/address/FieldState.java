/*
 * Lets callers refresh a field and ask whether it is expanded or enabled.
 */
package app.address;

public interface FieldState {

    void refresh();

    boolean isExpanded();

    boolean isEnabled();

}
