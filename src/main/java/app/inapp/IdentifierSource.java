/*
 * A source that reports one string identifier.
 */
package app.inapp;

public interface IdentifierSource {
    String getIdentifier();
}
