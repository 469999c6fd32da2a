/*
 * An empty abstract class with no members or behaviour.
 */
package app.inapp;

public abstract class BaseAction {
}
