/*
 * An empty companion held by HeadingType.Companion.
 */
package app.inapp;

public final class HeadingTypeHolder {
}
