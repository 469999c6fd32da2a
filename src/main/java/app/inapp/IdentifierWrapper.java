/*
 * Immutable IdentifierSource that returns the identifier given to its constructor, unchanged.
 */
package app.inapp;

public final class IdentifierWrapper implements IdentifierSource {
    public final String identifier;

    public IdentifierWrapper(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public final String getIdentifier() {
        return this.identifier;
    }
}
