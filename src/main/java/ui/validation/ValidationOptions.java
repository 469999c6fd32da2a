/*
 * Holds one prefix string, set at construction. toString builds its text from the literal pieces
 * "ValidationOptions(", "prefix = " and ")" around the prefix, using the two concat helpers.
 */
package ui.validation;

import app.animation.Strings;

import kotlin.NoWhenBranchMatchedException;

import text.ModelStringUtils;

public final class ValidationOptions {
    public final String prefix;

    public ValidationOptions(final String prefix) {
        super();
        this.prefix = prefix;
    }

    @Override
    public final String toString() {
        if (!(this instanceof ValidationOptions)) {
            throw new NoWhenBranchMatchedException();
        }
        return ModelStringUtils.concat("ValidationOptions(", Strings.concat("prefix = ", this.prefix), ")");
    }
}
