/*
 * An empty companion held by AnnounceType.Companion.
 */
package app.inapp;

public final class LabelHolder {
}
