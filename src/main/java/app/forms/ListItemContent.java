/*
 * Holds every argument of one SearchComposables.SelectionField call, so the call can be repeated
 * later given only a Composer. The arguments cover the item list, the texts, the style, the
 * selection state and the two single-argument callbacks. Every field is final and set once in the
 * constructor, so each repeat passes the same references; only the Composer changes between runs.
 */
package app.forms;

import app.callbacks.Callback;
import app.coroutines3.Composer;
import app.coroutines3.ElementStyle;
import app.coroutines3.RuntimeHelpers;
import app.runtime.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemContent implements Function2<Composer, Integer, Unit> {
    public final List items;
    public final String title;
    public final String subtitle;
    public final String label;
    public final boolean enabled;
    public final ElementStyle colors;
    public final boolean selected;
    public final String tag;
    public final String description;
    public final Callback scope;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final int changedFlags;

    public ListItemContent(List items, String title, String subtitle, String label, boolean enabled, ElementStyle colors,
            boolean selected, String tag, String description, Callback scope, Function1 onSelect, Function1 onDismiss,
            int changedFlags) {
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.enabled = enabled;
        this.colors = colors;
        this.selected = selected;
        this.tag = tag;
        this.description = description;
        this.scope = scope;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        // Arguments go back in the constructor's order, and the Integer parameter is unused.
        // changedFlags has its lowest bit forced on before updateChangedFlags, so 0 becomes 1 and
        // 3 stays 3.
        SearchComposables.SelectionField(this.items, this.title, this.subtitle, this.label, this.enabled, this.colors, this.selected, this.tag, this.description, this.scope, this.onSelect, this.onDismiss, composer, RuntimeHelpers.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
