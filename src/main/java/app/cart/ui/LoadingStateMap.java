/*
 * Declares an abstract class with no members, usable only as a base type.
 */
package app.cart.ui;

public abstract class LoadingStateMap {
}
