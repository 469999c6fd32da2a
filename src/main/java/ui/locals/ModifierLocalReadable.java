/*
 * Declares a single read operation returning the value for a LocalKey.
 */
package ui.locals;

public interface ModifierLocalReadable {
    Object read(LocalKey local);
}
