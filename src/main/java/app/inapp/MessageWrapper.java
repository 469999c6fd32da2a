/*
 * Holds a wg.a_2 and reads its type once, at construction.
 */
package app.inapp;

import x10.n3_2;

public abstract class MessageWrapper {
    public final wg.a_2 wrapped;
    public final n3_2 messageType;

    public MessageWrapper(wg.a_2 info) {
        this.wrapped = info;
        this.messageType = info.getType();
    }
}
