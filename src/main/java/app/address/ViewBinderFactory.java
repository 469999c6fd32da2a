/*
 * Supplies the ViewFactoryProvider used to build component views.
 */
package app.address;

public interface ViewBinderFactory {

    ViewFactoryProvider getBinderFactory();

}
