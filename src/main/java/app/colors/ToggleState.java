/*
 * Declares two independent boolean queries, isActive and isExpanded, for implementers to answer.
 */
package app.colors;

public interface ToggleState {
    boolean isActive();
    boolean isExpanded();
}
