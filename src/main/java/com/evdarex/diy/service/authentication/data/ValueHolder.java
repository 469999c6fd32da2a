/*
 * Wraps one SessionPlaceholder, fixed at construction; the constructor does not reject null.
 */
package com.evdarex.diy.service.authentication.data;

public final class ValueHolder {
    public final SessionPlaceholder value;

    public ValueHolder(SessionPlaceholder sessionPlaceholder) {
        this.value = sessionPlaceholder;
    }
}
