/*
 * Checked exception whose getMessage returns the caller-supplied text kept in a public field.
 */
package com.evdarex.diy.color.tools.presentation;

public final class ReactRootViewUnAvailable extends Exception {

    public final String message;

    public ReactRootViewUnAvailable(String message) {
        // The inherited message stays null, so the override below supplies the stored text.
        super();
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
