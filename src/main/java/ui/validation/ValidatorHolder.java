/*
 * A Request subclass carrying one TypedHolder, set once at construction in the validator field.
 */
package ui.validation;

import app.holder3.TypedHolder;

import app.ui2.Request;

public final class ValidatorHolder extends Request {
    public final TypedHolder validator;

    public ValidatorHolder(final TypedHolder validator) {
        super();
        this.validator = validator;
    }
}
