/*
 * An empty final class with no members.
 */
package app.inapp;

public final class OptInHolder {
}
