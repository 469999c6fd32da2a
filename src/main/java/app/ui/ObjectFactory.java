/*
 * Supplies an object on demand through its single create method.
 */
package app.ui;

public interface ObjectFactory {

    Object create();
}
