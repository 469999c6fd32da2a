/*
 * An empty interface; implementing it adds no methods to a type.
 */
package ui.validation;

public interface ValidationMarker {

}
