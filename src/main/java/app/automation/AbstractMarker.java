/*
 * Declares an empty abstract class in app.automation, with no fields or methods.
 */
package app.automation;

public abstract class AbstractMarker {
}
