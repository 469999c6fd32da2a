/*
 * Final class with no members.
 */
package app.currency;

public final class Marker {
}
