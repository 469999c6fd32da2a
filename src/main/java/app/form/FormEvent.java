/*
 * Empty abstract base class; FinishEvent extends it to mark a form event.
 */
package app.form;

public abstract class FormEvent {
}
