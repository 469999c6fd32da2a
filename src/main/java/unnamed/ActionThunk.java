/*
 * Packs two unrelated no-argument actions behind one thunk, chosen by kind. Kind 0 runs one of two
 * callbacks and reports the flipped flag to a toggle. Any other kind answers whether matching
 * views exist, optionally gated by a predicate.
 */
package unnamed;

import app.asn1.AsnWriter;

import channels.ChannelRegistrar;

import ads.view.AdLoadController;

import session.ChannelRegistry;

import core.UnitValue;

import kotlin.jvm.functions.Function1;

import functions.Thunk;

public final class ActionThunk implements Thunk {
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionThunk(int kind, Object first, Object second, Object third, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Thunk f1 = (Thunk) first;
                Thunk f2 = (Thunk) second;
                Function1 toggle = (Function1) third;
                boolean b = flag;
                // Runs the first callback when flag is true and the second otherwise, then passes
                // the negated flag to the toggle; for example, flag false runs second and sends
                // true.
                if (b) {
                    f1.invoke();
                } else {
                    f2.invoke();
                }
                toggle.invoke(!b);
                return UnitValue.INSTANCE;
            }
            default: {
                AsnWriter writer = (AsnWriter) first;
                ChannelRegistrar source = (ChannelRegistrar) second;
                AdLoadController ctrl = (AdLoadController) third;
                boolean f = flag;
                // Because of short-circuit evaluation, the predicate is evaluated only when flag
                // is true; with flag false the check always passes.
                boolean allowed = !f
                        || ((Boolean) ((ChannelRegistry) writer.target).predicate.invoke()).booleanValue();
                if (!allowed) {
                    return false;
                }
                return !source.find(ctrl.viewFactory.getViewList()).isEmpty();
            }
        }
    }
}
