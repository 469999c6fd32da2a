/*
 * Declares a single method, label, that returns a String.
 */
package app.color2;

public interface Labeled {
    String label();
}
