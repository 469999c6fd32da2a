/*
 * Empty final class with no members or behaviour; it cannot be subclassed.
 */
package app.imaging;

public final class Marker {
}
