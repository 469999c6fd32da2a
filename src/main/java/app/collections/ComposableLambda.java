package app.collections;

/** A remembered composable lambda under its key (app.scene.SwatchSorter builds one); invoke draws its block. */
public final class ComposableLambda {
    public final int key;
    public final Object block;
    public final boolean tracked;

    public ComposableLambda(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
        this.tracked = tracked;
    }

    /** Draws the kept block with the composer and its flags (a slot's content: app.ui.components.PaymentSectionSlot). */
    @SuppressWarnings("unchecked")
    public Object invoke(Object composer, Object changed) {
        return ((kotlin.jvm.functions.Function2<Object, Object, Object>) block).invoke(composer, changed);
    }

    /** invoke with two values: an image's scope and its load state (PaymentSectionSlot kind 3's slots). */
    public Object f(Object scope, Object state, Object composer, Object changed) {
        return invoke(scope, state, composer, changed);
    }

    /** Draws the kept block with a scope, an index, the composer and its flags (a sticky header's content). */
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        return ((kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>) block).invoke(scope, index, composer, changed);
    }
}
