/*
 * Checked exception whose message lives in its own field and is returned unchanged, null included,
 * by getMessage.
 */
package com.evdarex.diy.service.authentication.domain.commerce;

public final class LTPAException extends Exception {

    public final String message;

    public LTPAException(String str) {
        this.message = str;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
