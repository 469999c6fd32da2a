/*
 * Checked exception storing its message in its own field; the no-argument constructor passes an
 * empty string, so getMessage then returns that rather than null.
 */
package com.evdarex.diy.service.favorites.domain.usecase;

public final class GigyaMissingJWTToken extends Exception {

    public final String message;

    public GigyaMissingJWTToken() {
        this("");
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public GigyaMissingJWTToken(String str) {
        this.message = str;
    }
}
