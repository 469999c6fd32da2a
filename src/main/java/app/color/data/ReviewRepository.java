/*
 * Declares an empty interface that names a type but requires no methods.
 */
package app.color.data;

public interface ReviewRepository {
}
