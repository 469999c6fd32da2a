/*
 * Immutable Identifiable that returns the identifier string it was built with, including null.
 */
package app.inapp;

public final class IdentifierHolder implements Identifiable {
    public final String identifier;

    public IdentifierHolder(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public final String getIdentifier() {
        return this.identifier;
    }
}
