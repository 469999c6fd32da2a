/*
 * A binder factory that also hands out a ViewFactory.
 */
package app.address;

public interface ComponentProvider extends ViewBinderFactory {

    ViewFactory getFactory();

}
