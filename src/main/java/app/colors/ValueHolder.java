/*
 * Wraps one MultiStateHolder, given at construction and kept in a final field.
 */
package app.colors;

import app.ui.selection.MultiStateHolder;

public final class ValueHolder {
    public final MultiStateHolder source;

    public ValueHolder(MultiStateHolder source) {
        this.source = source;
    }
}
