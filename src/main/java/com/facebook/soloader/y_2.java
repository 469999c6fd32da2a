/*
 * An UnsatisfiedLinkError that carries an extra string, u0, next to its message.
 */
package com.facebook.soloader;

public class y_2 extends UnsatisfiedLinkError {

    public final String u0;

    public y_2(final String value, final String message) {
        super(message);
        this.u0 = value;
    }
}
