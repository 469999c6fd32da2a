/*
 * An empty marker interface with no methods.
 */
package app.inapp;

public interface MessageSpec {
}
