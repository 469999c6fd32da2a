/*
 * Casts each ComposeUiNode companion value to a loosely typed Function0 or Function2, dropping its
 * node and argument types.
 */
package m1;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Bridge for an obfuscated name: ComposeUiNode's constructor and setters. */
public final class k_2 {
    private k_2() {
    }

    public static final Function0<Object> b = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function2<Object, Object, kotlin.Unit> d = (Function2) ComposeUiNode.Companion.getSetModifier();
    public static final Function2<Object, Object, kotlin.Unit> e = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Object, kotlin.Unit> f = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, Object, kotlin.Unit> g = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
}
