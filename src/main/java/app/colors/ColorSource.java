/*
 * Lets an implementer supply a single long value through getColorValue.
 */
package app.colors;

public interface ColorSource {
    long getColorValue();
}
