/*
 * Exposes ComposeUiNode's constructor and its modifier, locals, measure-policy and key-hash
 * setters as static function fields; the lowercase names hold the same objects as the uppercase
 * ones.
 */
package app.node;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Bridge for a renamed name: ComposeUiNode's constructor and setters, under both names the
 * hand-expanded dispatchers use (CONSTRUCTOR / factory, SET_MEASURE_POLICY / setMeasurePolicy, ...).
 */
public final class NodeSetters {
    private NodeSetters() {
    }

    public static final Function0<Object> CONSTRUCTOR = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function2<Object, Object, kotlin.Unit> SET_MODIFIER = (Function2) ComposeUiNode.Companion.getSetModifier();
    public static final Function2<Object, Object, kotlin.Unit> SET_LOCALS = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Object, kotlin.Unit> SET_MEASURE_POLICY = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, Object, kotlin.Unit> SET_KEY_HASH = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function0<Object> factory = CONSTRUCTOR;
    public static final Function2<Object, Object, kotlin.Unit> setModifier = SET_MODIFIER;
    public static final Function2<Object, Object, kotlin.Unit> setLocalMap = SET_LOCALS;
    public static final Function2<Object, Object, kotlin.Unit> setMeasurePolicy = SET_MEASURE_POLICY;
    public static final Function2<Object, Object, kotlin.Unit> setCompositeKeyHash = SET_KEY_HASH;
    /** The constructor and the composition locals' setter under the names app/colordetail/ComposeContentLambda3.kt uses. */
    public static final Function0<Object> nodeFactory = CONSTRUCTOR;
    public static final Function2<Object, Object, kotlin.Unit> setCompositionLocalMap = SET_LOCALS;
}
