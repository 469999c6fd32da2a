/*
 * An abstract base class that declares no state or behaviour.
 */
package ui.validation;

public abstract class ValidationBase {

}
