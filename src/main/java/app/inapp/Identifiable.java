/*
 * Anything that can report a string identifier.
 */
package app.inapp;

public interface Identifiable {
    String getIdentifier();
}
