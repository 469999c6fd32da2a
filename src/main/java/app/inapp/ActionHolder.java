/*
 * An empty final class with no members or behaviour.
 */
package app.inapp;

public final class ActionHolder {
}
