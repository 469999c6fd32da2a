/*
 * Declares an empty final class with no state or behaviour.
 */
package geometry2;

public final class GeometryHelper {
}
