package com.raltevo.android.tools.masking;

import android.annotation.SuppressLint;
import android.graphics.Point;

import androidx.compose.ui.geometry.Rect;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.raltevo.android.tools.masking.semantics.ExtractorSelector;
import com.raltevo.android.tools.masking.semantics.modifiers.ModifierExtractor;
import com.raltevo.android.tools.plugin.coordinator.CompatSelection;
import com.raltevo.android.tools.plugin.utils.WeakViewRef;
import com.raltevo.android.tools.utilities.MaskingFlagsData;
import com.raltevo.compat.facades.NodeLayoutFacade;

import j40.a0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import m3.i0_2;
import m3.v1_2;

import n3.s_2;

import u3.j_2;
import u3.k_2;
import u3.t_2;
import u3.x_2;

import w3.a_2;

/**
 * Turns a node tree into nested maps of bounds and semantics flags. Each node's children are
 * listed under "z".
 */
public class ViewMasker {

    public static final String MASKER_TAG = "GlaMasker";
    public static final String MASKING_FLAGS_TAG = "GlaMaskingFlags";

    private static final String NAME_KEY = "name";
    private static final String DEPTH_KEY = "depth";
    private static final String PLACED_KEY = "placed";
    private static final String DIALOG_TYPE = "Dialog";
    private static final int NONE = -1;
    private static final int ZERO = 0;
    private static final int ONE = 1;
    private static final Logger LOGGER = LogFactory.getLogger(ViewMasker.class);

    private NodeLayoutFacade layout;
    private boolean enabled = true;
    private CompatSelection coordinator = CompatSelection.unknown();
    private final ExtractorSelector semantics;

    /**
     * Until attachCoordinator runs, the layout comes from the unknown coordinator.
     */
    public ViewMasker() {
        semantics = new ExtractorSelector();
        layout = coordinator.accessor.layout();
    }

    private boolean isWindowKey(x_2 key) {
        return key.equals(t_2.w);
    }

    /**
     * Call this before snapshot. It replaces the layout and tells the extractor selector which
     * coordinator to use.
     */
    public void attachCoordinator(CompatSelection coordinator) {
        this.coordinator = coordinator;
        this.layout = coordinator.accessor.layout();
        semantics.setCoordinator(coordinator);
    }

    private boolean isMaskerKey(x_2 key) {
        return key.a.equals(MASKER_TAG);
    }

    /**
     * Both the name and the value type must match. Otherwise the entry falls through to the
     * content checks in putSemantics.
     */
    private boolean isMaskingFlagsEntry(x_2 key, Map.Entry<x_2, Object> entry) {
        return key.a.equals(MASKING_FLAGS_TAG) && entry.getValue() instanceof MaskingFlagsData;
    }

    private boolean isEditTextKey(x_2 key) {
        return key.equals(t_2.E);
    }

    /**
     * Returns 0 for t_2.u and 1 for t_2.t. putSemantics treats 0 as vertical.
     */
    private int orientationOf(x_2 key) {
        if (key.equals(t_2.u)) {
            return ZERO;
        }
        if (key.equals(t_2.t)) {
            return ONE;
        }
        return NONE;
    }

    /**
     * Switch and container keys share one rule: their text is left out once "tag" is "MASK".
     */
    private boolean isMaskedKey(x_2 key) {
        return isSwitchKey(key) || isContainerKey(key);
    }

    private static boolean isSwitchKey(x_2 key) {
        return key.equals(t_2.y);
    }

    private boolean isListKey(x_2 key) {
        return key.equals(t_2.A);
    }

    private boolean isTextOnEntry(x_2 key, Map.Entry<x_2, Object> entry) {
        return key.a.equals("textOn");
    }

    private boolean isTextSizeEntry(x_2 key, Map.Entry<x_2, Object> entry) {
        return key.a.equals("textSize");
    }

    private boolean isCurrentTextColorEntry(x_2 key, Map.Entry<x_2, Object> entry) {
        return key.a.equals("currentTextColor");
    }

    private boolean isTextOffEntry(x_2 key, Map.Entry<x_2, Object> entry) {
        return key.a.equals("textOff");
    }

    private boolean isAccessibilityEntry(x_2 key, Map.Entry<x_2, Object> entry) {
        return key.a.equals("importantForAccessibility");
    }

    private boolean isTypedEntry(x_2 key, Map.Entry<x_2, Object> entry) {
        return key.equals(t_2.k);
    }

    private boolean isBackgroundEntry(x_2 key, Map.Entry<x_2, Object> entry) {
        return key.a.equals("background");
    }

    private boolean isAlphaEntry(x_2 key, Map.Entry<x_2, Object> entry) {
        return key.a.equals("alpha");
    }

    /**
     * The key is checked first, so getValue().toString() runs only for t_2.x entries. A null value
     * there throws.
     */
    private boolean isImageEntry(Map.Entry<x_2, Object> entry) {
        final x_2 key = entry.getKey();
        return key.equals(t_2.x)
                && "image".equalsIgnoreCase(entry.getValue().toString());
    }

    /**
     * Matches j_2.b, j_2.c, or a t_2.x entry whose value is "button" in any letter case.
     */
    private boolean isInteractiveEntry(Map.Entry<x_2, Object> entry) {
        final x_2 key = entry.getKey();
        return key.equals(j_2.b)
                || key.equals(j_2.c)
                || (key.equals(t_2.x) && "button".equalsIgnoreCase(entry.getValue().toString()));
    }

    private boolean isNotMaskedKey(x_2 key, Map.Entry<x_2, Object> entry) {
        return !key.equals(t_2.o);
    }

    private boolean isButtonEntry(x_2 key, Map.Entry<x_2, Object> entry) {
        return key.equals(j_2.c)
                || (key.equals(t_2.x) && "button".equalsIgnoreCase(entry.getValue().toString()));
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @SuppressLint("UnsafeOptInUsageError")
    public HashMap<String, Object> snapshot(Point point, final WeakViewRef androidExternalPlugin) {
        if (androidExternalPlugin == null || androidExternalPlugin.getOwner() == null) {
            LOGGER.log('e', "Error androidExternalPluginView was NOT retrieved");
            return null;
        } else {
            v1_2 owner = androidExternalPlugin.getOwner();

            final HashMap<String, Object> map = new HashMap<>();
            long millis = System.currentTimeMillis();

            // The owner is cast to n3.s_2; any other owner type throws ClassCastException.
            buildNode(point, ((s_2) owner).getRoot(),
                    semantics.getExtractor(enabled), this.layout, map);
            LOGGER.log('d', "Map fetchTime: %s ms", System.currentTimeMillis() - millis);
            return map;
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private Map<String, Object> buildNode(Point point,
                                          final i0_2 node,
                                          final ModifierExtractor extractor,
                                          final NodeLayoutFacade layout,
                                          final HashMap<String, Object> map) {
        // When node.J() is false, the node and its whole subtree are left out, and the caller
        // drops the null.
        if (node.J()) {
            final String name = node.P0.toString();
            final int semanticsId = node.v0;
            final Rect bounds = layout.getBoundsInWindow(node);
            map.put(NAME_KEY, name);
            map.put("sId", semanticsId);
            // Width is c - a and height is d - b. For example, a=10 and c=110 give w=100. With
            // point.x=5, x becomes 15.
            map.put("w", bounds.c - bounds.a);
            map.put("h", bounds.d - bounds.b);
            map.put("x", bounds.a + point.x);
            map.put("y", bounds.b + point.y);
            map.put(DEPTH_KEY, layout.getDepth(node));
            // This is always true, because the branch runs only when node.J() is true.
            map.put(PLACED_KEY, node.J());
            final k_2 config = extractor.extract(node);
            if (config != null) {
                putSemantics(config, extractor, map);
            }
            // Recursion takes one stack frame per tree level. "z" exists only when the node has
            // children, and may be empty if every child was dropped.
            if (layout.hasChildren(node)) {
                final List<Map<String, Object>> temp = new ArrayList<>();
                for (i0_2 n : (List<i0_2>) layout.getChildren(node)) {
                    Map<String, Object> abcd = buildNode(point, n, extractor, layout,
                            new HashMap<>());
                    if (abcd != null) {
                        temp.add(abcd);
                    }
                }
                map.put("z", temp);
            }
            return map;
        }
        return null;
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void putViewProperties(i0_2 node, NodeLayoutFacade layout, Map<String, Object> map) {
        try {
            map.put("className", node.getClass().getSimpleName());
            final Rect bounds = layout.getBoundsInWindow(node);
            Map<String, Integer> boundsMap = new HashMap<>();
            // The casts truncate toward zero, so 10.7 becomes 10.
            boundsMap.put("left", (int) bounds.a);
            boundsMap.put("top", (int) bounds.b);
            boundsMap.put("right", (int) bounds.c);
            boundsMap.put("bottom", (int) bounds.d);
            map.put("globalVisibleRect", boundsMap);
            if (layout.hasChildren(node)) {
                final List<i0_2> children = (List<i0_2>) layout.getChildren(node);
                final int numChildren = children.size();
                map.put("childCount", numChildren);
            }
        } catch (Exception ex) {
            LOGGER.log('w', "Error extracting view properties: %s", ex.getMessage());
        }
    }


    /**
     * Each entry passes through two separate chains. Map keys written by later entries overwrite
     * earlier ones.
     */
    private void putSemantics(final k_2 config, final ModifierExtractor extractor, final Map<String, Object> map) {
        for (Map.Entry entry : (Iterable<Map.Entry>) config) {
            final x_2 key = (x_2) entry.getKey();
            if (isWindowKey(key)) {
                // The window key and the masker key both write "a"; whichever entry comes later
                // wins.
                map.put("a", DIALOG_TYPE);
            } else if (isMaskerKey(key)) {
                map.put("a", key.a);
                // Only the value "true" (any case) gives MASK; anything else, including "1", gives
                // UNMASK.
                map.put("tag", Boolean.parseBoolean(entry.getValue().toString()) ? "MASK" : "UNMASK");
            } else if (isMaskingFlagsEntry(key, entry)) {
                //We have a sensitive view.
                MaskingFlagsData data = (MaskingFlagsData) entry.getValue();
                map.put("isMasking", data.isSensitive());
                map.put("touchMode", data.getTouchMode());
                map.put("omitAnalytics", data.getOmitAnalytics());
            }

            // The image check comes first, so an "image" t_2.x entry is never treated as
            // interactive.
            if (isImageEntry(entry)) {
                //we have Image impl.
                map.put("image", true);
            } else if (isListKey(key)) {
                map.put("isText", true);
                map.put("text", extractor.asText(entry.getValue()));
            } else if (isEditTextKey(key)) {
                map.put("isET", true);
                map.put("text", entry.getValue().toString());
            } else {
                int ot = orientationOf(key);
                if (ot != NONE) {
                    map.put("isSV", true);
                    map.put("isVerticalSV", ot == ZERO);
                    map.put("offset", extractor.evaluateToDouble(entry.getValue()));
                } else if (isMaskedKey(key)) {
                    // This only sees a "tag" put by an earlier entry. If the masker entry comes
                    // later, the text has already been written.
                    if ("MASK".equalsIgnoreCase((String) map.get("tag"))) {
                        continue;
                    }
                    String tx = firstString(entry.getValue());
                    if (isSwitchKey(key)) {
                        // A switch overwrites "tag" with its text. A masker entry that comes later
                        // replaces it again.
                        map.put("tag", tx);
                    }
                    if (isContainerKey(key)) {
                        map.put("accLabel", tx);
                    }
                } else if (isInteractiveEntry(entry)) {
                    //Does this view is clickable.
                    map.put("isGD", true);
                    // These flags are only ever set to true, never cleared.
                    map.put("enabled", true);
                    map.put("isClickable", true);
                    map.put("hasOnClickListeners", true);
                }
            }
        }
    }


    public static boolean shouldMask(k_2 config) {
        if (config == null) {
            return false;
        }
        // The looked-up values are not used; any non-null config yields true.
        a0_2 conClick = (a0_2) config.i(t_2.o);
        config.i(t_2.x);
        List<String> container = (List<String>) config.i(t_2.a);
        List<String> list = (List<String>) config.i(t_2.A);
        String desc = (String) config.i(t_2.b);
        if (container.isEmpty() && list.isEmpty()) {
            desc.isBlank();
        }
        if (!hasKey(config, j_2.b)
                && !hasKey(config, j_2.c)
                && !hasKey(config, j_2.d)
                && !hasKey(config, j_2.h)
                && !hasKey(config, j_2.s)
                && !hasKey(config, j_2.t)
                && !hasKey(config, j_2.u)
                && !hasKey(config, j_2.j)
                && !hasKey(config, j_2.i)
                && !hasKey(config, j_2.p)
                && !hasKey(config, j_2.q)
                && !hasKey(config, j_2.r)) {
            hasKey(config, j_2.w);
        }

        a_2 range = (a_2) config.i(t_2.I);
        Boolean toggle = (Boolean) config.i(t_2.H);
        CharSequence editText = (CharSequence) config.i(t_2.E);
        config.i(t_2.c);
        return true;
    }

    private static boolean isContainerKey(x_2 key) {
        return key.equals(t_2.a);
    }

    private static <T> boolean hasKey(k_2 config, x_2 key) {
        config.i(key);
        return true;
    }

    /**
     * A list yields its first element, or null when it is empty. A non-String element throws
     * ClassCastException, and a null value throws.
     */
    private String firstString(Object value) {
        if (value instanceof List<?>) {
            List<?> list = (List<?>) value;
            return list.isEmpty() ? null : (String) list.get(0);
        }
        return value.toString();
    }
}
