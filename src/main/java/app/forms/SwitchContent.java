/*
 * Bundles the sixteen arguments of one SearchComposables.SearchTextField call, plus three flag
 * words, so the same call can be repeated without the caller keeping any of these values. The
 * arguments are the texts, single-argument callbacks, an optional count, two booleans, colours,
 * shapes, a style, a density, a callback scope and a nested content function. invoke hands them
 * back in constructor order together with the Composer it receives.
 */
package app.forms;

import app.callbacks.Callback;
import app.coroutines3.Composer;
import app.coroutines3.ElementStyle;
import app.coroutines3.RuntimeHelpers;
import app.layout.LayoutDensity;
import app.runtime.Unit;
import app.screen.FieldColors;
import app.screen.FieldShapes;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchContent implements Function2<Composer, Integer, Unit> {
    public final String title;
    public final String subtitle;
    public final Function1 onValueChange;
    public final Function1 onClick;
    public final Integer count;
    public final boolean enabled;
    public final String contentDescription;
    public final String testTag;
    public final boolean checked;
    public final FieldColors colors;
    public final FieldShapes shapes;
    public final ElementStyle state;
    public final LayoutDensity density;
    public final Callback scope;
    public final Function2 content;
    public final Function1 onBack;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    /**
     * Takes the values in exactly the order SearchTextField receives them in invoke, so any
     * reordering here must be mirrored there. Several parameters share a type (four Strings, three
     * Function1s, two booleans), and a swap among them would still compile.
     */
    public SwitchContent(String title, String subtitle, Function1 onValueChange, Function1 onClick, Integer count,
            boolean enabled, String contentDescription, String testTag, boolean checked, FieldColors colors,
            FieldShapes shapes, ElementStyle state, LayoutDensity density, Callback scope, Function2 content,
            Function1 onBack, int changedFlags, int changedFlags2, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.count = count;
        this.enabled = enabled;
        this.contentDescription = contentDescription;
        this.testTag = testTag;
        this.checked = checked;
        this.colors = colors;
        this.shapes = shapes;
        this.state = state;
        this.density = density;
        this.scope = scope;
        this.content = content;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        // Both changed-flag words go through updateChangedFlags, but only the first gets its
        // lowest bit set: stored values 0 and 0 are passed on as updates of 1 and 0. defaultFlags
        // is passed raw.
        SearchComposables.SearchTextField(this.title, this.subtitle, this.onValueChange, this.onClick, this.count, this.enabled, this.contentDescription, this.testTag, this.checked, this.colors, this.shapes, this.state, this.density, this.scope, this.content, this.onBack, composer, RuntimeHelpers.updateChangedFlags(this.changedFlags | 1), RuntimeHelpers.updateChangedFlags(this.changedFlags2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
