/*
 * Bundles five composable entry points behind one two-argument function, where kind picks how
 * first and second are cast and which target receives them along with delay and the composer.
 * Kinds 0, 2, 3 and 4 forward directly after a null check on the second argument. Kind 1 renders a
 * list of radio items itself, reads the second argument as skip bits and remembers one selection
 * action per index. Every path returns the unit singleton.
 */
package unnamed;

import math.MathUtils;

import app.collections.ComposerHelpersKt;

import app.colorfamily.ColorFamilyState;

import app.colordetail.ColoredTextLambda;
import app.colordetail.FixedResultProvider;
import app.colordetail.StateTransitionAction;

import app.coroutines3.ComposerEmpty;
import coroutines3.ComposerFlags;
import coroutines3.ComposerHandle;
import coroutines3.IntStateHolder;

import app.ui.components.ScrollBundle;

import lambda.RadioGroupItem;

import app.ui.util.ViewUtilsKt;

import androidx.compose.foundation.layout.SizeHelper;

import com.google.android.gms.internal.measurement.ColorFamilyPanel;
import com.google.android.gms.internal.measurement.ColorFamilySelector;

import core.UnitValue;

import java.util.Iterator;
import java.util.List;

import lists.ArrayLists;

import kotlin.jvm.functions.Function2;

import util.fold.ColumnLayout;
import util.fold.ModifierCompanion;
import fold.UiModifier;

import functions.Thunk;

public final class ListLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final long delay;

    public ListLambda(List first, IntStateHolder second, long delay) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.delay = delay;
    }

    public ListLambda(UiModifier second, String first, long delay, int ignored) {
        this.kind = 2;
        this.second = second;
        this.first = first;
        this.delay = delay;
    }

    /**
     * Takes kind from the caller. Invoke reads kind 0 as String and Integer and kind 3 as
     * ColorFamilyState and ScrollBundle, while any value above 3 falls to the default branch.
     */
    public ListLambda(Object first, long delay, Object second, int ignored, int kind) {
        this.kind = kind;
        this.first = first;
        this.delay = delay;
        this.second = second;
    }

    public ListLambda(IntStateHolder first, ColorFamilyState second, long delay, int ignored) {
        this.kind = 4;
        this.first = first;
        this.second = second;
        this.delay = delay;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0: {
                String text = (String) first;
                Integer badge = (Integer) second;
                ComposerHandle c = (ComposerHandle) a;
                b.getClass();
                int i = ComposerFlags.changedFlags(1);
                ViewUtilsKt.TextWithBadge(text, delay, badge, c, i);
                break;
            }
            case 1: {
                Iterable items = (List) first;
                IntStateHolder selected = (IntStateHolder) second;
                ComposerHandle c = (ComposerHandle) a;
                int bits = ((Number) b).intValue();
                // For bits 2 the arguments are 0 and false, and for bits 3 they are 1 and true.
                // When shouldExecute returns false, the loop is skipped and the composer jumps to
                // the group end.
                if (c.shouldExecute(bits & 1, (bits & 3) != 2)) {
                    int index = 0;
                    for (Iterator it = items.iterator(); it.hasNext(); ) {
                        int i = index + 1;
                        // Index only goes negative after wrapping past Integer.MAX_VALUE items,
                        // and that case ends in an exception instead of rendering with bad
                        // indices.
                        if (index < 0) {
                            ArrayLists.throwIndexOverflow();
                            throw null;
                        }
                        String item = (String) it.next();
                        // An item is active when the holder's current value equals its position,
                        // so at most one item shows as selected.
                        boolean active = selected.getValue() == index;
                        UiModifier m = SizeHelper.fillFraction(ColumnLayout.inset(ModifierCompanion.instance, 2.0f), 1.0f);
                        FixedResultProvider provider = new FixedResultProvider();
                        // The click action is rebuilt and recorded only when the composer reports
                        // that index changed or nothing was remembered yet; otherwise the action
                        // stored on the previous pass is reused.
                        boolean changed = c.changed(index);
                        Object remembered = c.rememberedValue();
                        if (changed || remembered == ComposerEmpty.INSTANCE) {
                            remembered = new StateTransitionAction(selected, index, 0);
                            c.record(remembered);
                        }
                        // Each item's text content is a ColoredTextLambda of the item string and
                        // delay, wrapped in keyed remembered state.
                        RadioGroupItem.show(active, (Thunk) remembered, m, false,
                                ComposerHelpersKt.rememberKeyedState(-1314097456,
                                        new ColoredTextLambda(item, delay), c),
                                0L, 0L, provider, c, 24960);
                        index = i;
                    }
                } else {
                    c.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                UiModifier m = (UiModifier) second;
                String label = (String) first;
                ComposerHandle c = (ComposerHandle) a;
                b.getClass();
                int i = ComposerFlags.changedFlags(1);
                MathUtils.draw(m, label, delay, c, i);
                break;
            }
            case 3: {
                ColorFamilyState state = (ColorFamilyState) first;
                ScrollBundle bundle = (ScrollBundle) second;
                ComposerHandle c = (ComposerHandle) a;
                b.getClass();
                int i = ComposerFlags.changedFlags(1);
                ColorFamilyPanel.show(state, delay, bundle, c, i);
                break;
            }
            default: {
                IntStateHolder s = (IntStateHolder) first;
                ColorFamilyState state = (ColorFamilyState) second;
                ComposerHandle c = (ComposerHandle) a;
                b.getClass();
                // Kind 4 passes 7 where the other direct branches pass 1.
                int i = ComposerFlags.changedFlags(7);
                ColorFamilySelector.show(s, state, delay, c, i);
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
