/*
 * Empty abstract base class; it declares no fields, methods or constructors of its own.
 */
package app.colordetail;

public abstract class AbstractStateHolder {}
