/*
 * Collects a first name, a last name and an email from a contact form, an authenticated user or
 * three plain strings into token, refreshToken and secret. ItemInfo then serves them as label, key
 * and tag.
 */
package app.account2;

import com.evdarex.diy.service.authentication.domain.AuthenticatedUser;

import app.experience.ItemInfo;

import checkout.contact.CheckoutContactInputData;

import text.StringMatcher;

/**
 * Holds three contact strings taken from a user profile, a contact form or plain values.
 */
public final class AuthCredentials implements ItemInfo {
    /**
     * 0 for a user, 1 for plain strings and 2 for a form; the getters test only 0, and both
     * branches return the same field.
     */
    public final int kind;

    public final String token;
    public final String refreshToken;
    public final String secret;

    /**
     * Form text is trimmed: the first name goes into token, the last name into refreshToken and
     * the email into secret.
     */
    public AuthCredentials(CheckoutContactInputData form) {
        this.kind = 2;
        this.token = StringMatcher.trim(form.getFirstNameInputModel().getText()).toString();
        this.refreshToken = StringMatcher.trim(form.getLastNameInputModel().getText()).toString();
        this.secret = StringMatcher.trim(form.getEmailInputModel().getText()).toString();
    }

    /**
     * User values are stored untrimmed.
     */
    public AuthCredentials(AuthenticatedUser user) {
        this.kind = 0;
        this.token = user.getFirstName();
        this.refreshToken = user.getLastName();
        this.secret = user.getEmail();
    }

    /**
     * The argument order differs from the field order: the second argument is the secret and the
     * third the refresh token, and a null third argument is stored as "".
     */
    public AuthCredentials(String accessToken, String secret, String refreshToken) {
        this.kind = 1;
        this.token = accessToken;
        String rt = refreshToken;
        this.refreshToken = rt == null ? "" : rt;
        this.secret = secret;
    }

    /**
     * label is token, tag is secret and key is refreshToken, whatever the kind.
     */
    @Override
    public String getLabel() {
        switch (this.kind) {
            case 0:
                return this.token;
            default:
                return this.token;
        }
    }

    @Override
    public String getTag() {
        switch (this.kind) {
            case 0:
                return this.secret;
            default:
                return this.secret;
        }
    }

    @Override
    public String getKey() {
        switch (this.kind) {
            case 0:
                return this.refreshToken;
            default:
                return this.refreshToken;
        }
    }
}
