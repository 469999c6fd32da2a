/*
 * Declares an empty final class with only a no-argument constructor and no fields.
 */
package app.airship;

public final class PlaceholderMarker {
    public PlaceholderMarker() {}
}
