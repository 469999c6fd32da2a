/*
 * Walks a Compose layout tree down from an owner's root and builds one nested map per placed node,
 * holding its measure-policy name, semantics id, window bounds shifted by a given point, depth,
 * and child maps under "z". Each node's semantics configuration comes from an extractor picked by
 * the enabled flag, and putSemantics turns its entries into map flags: dialog and masking tags,
 * masking flags, image, text, edit text, scroll orientation and offset, and clickability. Keys are
 * matched either by equality with constants of t_2 and j_2 or by property name. Until
 * attachCoordinator runs, the layout facade comes from the unknown CompatSelection set at
 * construction.
 */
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.state.ToggleableState;

import kotlin.Unit;

import u3.j_2;
import u3.t_2;

public class ViewMasker {

    /**
     * Property name checked by isMaskerKey; the entry's value, parsed as a boolean, picks the MASK
     * or UNMASK tag.
     */
    public static final String MASKER_TAG = "GlaMasker";
    /**
     * A key with this name counts only when its value is a MaskingFlagsData instance.
     */
    public static final String MASKING_FLAGS_TAG = "GlaMaskingFlags";

    private static final String NAME_KEY = "name";
    private static final String DEPTH_KEY = "depth";
    private static final String PLACED_KEY = "placed";
    private static final String DIALOG_TYPE = "Dialog";
    /**
     * Return codes of orientationOf: NONE marks a key that is not a scroll key, and putSemantics
     * reads ZERO as vertical and ONE as horizontal.
     */
    private static final int NONE = -1;
    private static final int ZERO = 0;
    private static final int ONE = 1;
    private static final Logger LOGGER = LogFactory.getLogger(ViewMasker.class);

    /**
     * Replaced by attachCoordinator; snapshot passes the current value down through every
     * buildNode call.
     */
    private NodeLayoutFacade layout;
    /**
     * Passed to the extractor selector in snapshot to choose which ModifierExtractor reads
     * semantics.
     */
    private boolean enabled = true;
    private CompatSelection coordinator = CompatSelection.unknown();
    private final ExtractorSelector semantics;

    public ViewMasker() {
        semantics = new ExtractorSelector();
        // The facade is taken from the default unknown coordinator, so the field is set before any
        // attachCoordinator call.
        layout = coordinator.accessor.layout();
    }

    private boolean isWindowKey(SemanticsPropertyKey key) {
        return key.equals(t_2.w);
    }

    public void attachCoordinator(CompatSelection coordinator) {
        this.coordinator = coordinator;
        // The facade is refreshed together with the coordinator, so both always come from the same
        // selection, and the selector gets the same coordinator.
        this.layout = coordinator.accessor.layout();
        semantics.setCoordinator(coordinator);
    }

    private boolean isMaskerKey(SemanticsPropertyKey key) {
        return key.getName().equals(MASKER_TAG);
    }

    private boolean isMaskingFlagsEntry(SemanticsPropertyKey key, Map.Entry<SemanticsPropertyKey, Object> entry) {
        return key.getName().equals(MASKING_FLAGS_TAG) && entry.getValue() instanceof MaskingFlagsData;
    }

    private boolean isEditTextKey(SemanticsPropertyKey key) {
        return key.equals(t_2.E);
    }

    /**
     * Maps t_2.u to ZERO and t_2.t to ONE; every other key gives NONE, so for example a t_2.u
     * entry ends up with isVerticalSV true.
     */
    private int orientationOf(SemanticsPropertyKey key) {
        if (key.equals(t_2.u)) {
            return ZERO;
        }
        if (key.equals(t_2.t)) {
            return ONE;
        }
        return NONE;
    }

    /**
     * True for the switch key t_2.y or the container key t_2.a; these two keys get label handling
     * in putSemantics.
     */
    private boolean isMaskedKey(SemanticsPropertyKey key) {
        return isSwitchKey(key) || isContainerKey(key);
    }

    private static boolean isSwitchKey(SemanticsPropertyKey key) {
        return key.equals(t_2.y);
    }

    private boolean isListKey(SemanticsPropertyKey key) {
        return key.equals(t_2.A);
    }

    private boolean isTextOnEntry(SemanticsPropertyKey key, Map.Entry<SemanticsPropertyKey, Object> entry) {
        return key.getName().equals("textOn");
    }

    private boolean isTextSizeEntry(SemanticsPropertyKey key, Map.Entry<SemanticsPropertyKey, Object> entry) {
        return key.getName().equals("textSize");
    }

    private boolean isCurrentTextColorEntry(SemanticsPropertyKey key, Map.Entry<SemanticsPropertyKey, Object> entry) {
        return key.getName().equals("currentTextColor");
    }

    private boolean isTextOffEntry(SemanticsPropertyKey key, Map.Entry<SemanticsPropertyKey, Object> entry) {
        return key.getName().equals("textOff");
    }

    private boolean isAccessibilityEntry(SemanticsPropertyKey key, Map.Entry<SemanticsPropertyKey, Object> entry) {
        return key.getName().equals("importantForAccessibility");
    }

    private boolean isTypedEntry(SemanticsPropertyKey key, Map.Entry<SemanticsPropertyKey, Object> entry) {
        return key.equals(t_2.k);
    }

    private boolean isBackgroundEntry(SemanticsPropertyKey key, Map.Entry<SemanticsPropertyKey, Object> entry) {
        return key.getName().equals("background");
    }

    private boolean isAlphaEntry(SemanticsPropertyKey key, Map.Entry<SemanticsPropertyKey, Object> entry) {
        return key.getName().equals("alpha");
    }

    /**
     * Needs key t_2.x and a value whose text is "image" in any letter case; a null value under
     * t_2.x would throw from toString.
     */
    private boolean isImageEntry(Map.Entry<SemanticsPropertyKey, Object> entry) {
        final SemanticsPropertyKey key = entry.getKey();
        return key.equals(t_2.x)
                && "image".equalsIgnoreCase(entry.getValue().toString());
    }

    /**
     * True for j_2.b, j_2.c, or t_2.x whose value reads "button" in any letter case.
     */
    private boolean isInteractiveEntry(Map.Entry<SemanticsPropertyKey, Object> entry) {
        final SemanticsPropertyKey key = entry.getKey();
        return key.equals(j_2.b)
                || key.equals(j_2.c)
                || (key.equals(t_2.x) && "button".equalsIgnoreCase(entry.getValue().toString()));
    }

    private boolean isNotMaskedKey(SemanticsPropertyKey key, Map.Entry<SemanticsPropertyKey, Object> entry) {
        return !key.equals(t_2.o);
    }

    private boolean isButtonEntry(SemanticsPropertyKey key, Map.Entry<SemanticsPropertyKey, Object> entry) {
        return key.equals(j_2.c)
                || (key.equals(t_2.x) && "button".equalsIgnoreCase(entry.getValue().toString()));
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @SuppressLint("UnsafeOptInUsageError")
    public HashMap<String, Object> snapshot(Point point, final WeakViewRef androidExternalPlugin) {
        // Returns null when the reference or its owner is missing, so callers must handle a null
        // map.
        if (androidExternalPlugin == null || androidExternalPlugin.getOwner() == null) {
            LOGGER.log('e', "Error androidExternalPluginView was NOT retrieved");
            return null;
        } else {
            Owner owner = androidExternalPlugin.getOwner();

            final HashMap<String, Object> map = new HashMap<>();
            // Start time for the fetch duration written to the debug log below.
            long millis = System.currentTimeMillis();

            // The caller's map is filled in place as the root entry. If the root is not placed,
            // buildNode returns null, which is ignored here, so the result is an empty map rather
            // than null.
            buildNode(point, owner.getRoot(),
                    semantics.getExtractor(enabled), this.layout, map);
            LOGGER.log('d', "Map fetchTime: %s ms", System.currentTimeMillis() - millis);
            return map;
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private Map<String, Object> buildNode(Point point,
                                          final LayoutNode node,
                                          final ModifierExtractor extractor,
                                          final NodeLayoutFacade layout,
                                          final HashMap<String, Object> map) {
        // When node.isPlaced() is false, the node and its whole subtree are left out, and the caller
        // drops the null.
        if (node.isPlaced()) {
            // The name is the measure policy's toString, not the node's class name.
            final String name = node.getMeasurePolicy().toString();
            final int semanticsId = node.getSemanticsId();
            final Rect bounds = layout.getBoundsInWindow(node);
            map.put(NAME_KEY, name);
            map.put("sId", semanticsId);
            // Width is right - left and height is bottom - top. For example, left=10 and right=110 give w=100. With
            // point.x=5, x becomes 15.
            map.put("w", bounds.getRight() - bounds.getLeft());
            map.put("h", bounds.getBottom() - bounds.getTop());
            map.put("x", bounds.getLeft() + point.x);
            map.put("y", bounds.getTop() + point.y);
            // Depth is read from the facade, not counted by this recursion.
            map.put(DEPTH_KEY, layout.getDepth(node));
            // This is always true, because the branch runs only when node.isPlaced() is true.
            map.put(PLACED_KEY, node.isPlaced());
            // A null configuration just leaves the semantic flags out of this node's map.
            final SemanticsConfiguration config = extractor.extract(node);
            if (config != null) {
                putSemantics(config, extractor, map);
            }
            // "z" is set whenever the facade reports children, so if every child is unplaced it
            // holds an empty list.
            if (layout.hasChildren(node)) {
                final List<Map<String, Object>> temp = new ArrayList<>();
                for (LayoutNode n : (List<LayoutNode>) layout.getChildren(node)) {
                    // Each child gets a fresh map and the same point offset, so every level is
                    // shifted by the same amount; null results for unplaced children are dropped.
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
    private void putViewProperties(LayoutNode node, NodeLayoutFacade layout, Map<String, Object> map) {
        try {
            map.put("className", node.getClass().getSimpleName());
            final Rect bounds = layout.getBoundsInWindow(node);
            Map<String, Integer> boundsMap = new HashMap<>();
            boundsMap.put("left", (int) bounds.getLeft());
            boundsMap.put("top", (int) bounds.getTop());
            boundsMap.put("right", (int) bounds.getRight());
            boundsMap.put("bottom", (int) bounds.getBottom());
            map.put("globalVisibleRect", boundsMap);
            if (layout.hasChildren(node)) {
                final List<LayoutNode> children = (List<LayoutNode>) layout.getChildren(node);
                final int numChildren = children.size();
                map.put("childCount", numChildren);
            }
        } catch (Exception ex) {
            LOGGER.log('w', "Error extracting view properties: %s", ex.getMessage());
        }
    }


    private void putSemantics(final SemanticsConfiguration config, final ModifierExtractor extractor, final Map<String, Object> map) {
        // The raw casts let the configuration be walked as plain Map.Entry items; every entry goes
        // through both if-chains below.
        for (Map.Entry entry : (Iterable<Map.Entry>) (Iterable) config) {
            final SemanticsPropertyKey key = (SemanticsPropertyKey) entry.getKey();
            // First chain: a window key marks the node as a Dialog, a masker key records its name
            // and tag, and a masking flags entry copies its three flags.
            if (isWindowKey(key)) {
                map.put("a", DIALOG_TYPE);
            } else if (isMaskerKey(key)) {
                map.put("a", key.getName());
                map.put("tag", Boolean.parseBoolean(entry.getValue().toString()) ? "MASK" : "UNMASK");
            } else if (isMaskingFlagsEntry(key, entry)) {
                //We have a sensitive view.
                MaskingFlagsData data = (MaskingFlagsData) entry.getValue();
                map.put("isMasking", data.isSensitive());
                map.put("touchMode", data.getTouchMode());
                map.put("omitAnalytics", data.getOmitAnalytics());
            }

            // Second chain, independent of the first, so one entry can set keys in both; "tag" can
            // also be written here by a switch key, and the last entry processed wins.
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
                // Only keys outside the image, list and edit-text cases get here; any key other
                // than t_2.u or t_2.t gives NONE and falls through to the masked and interactive
                // checks.
                int ot = orientationOf(key);
                if (ot != NONE) {
                    map.put("isSV", true);
                    map.put("isVerticalSV", ot == ZERO);
                    map.put("offset", extractor.evaluateToDouble(entry.getValue()));
                } else if (isMaskedKey(key)) {
                    // The masker entry is looked up in the whole configuration, whatever its order.
                    if (isMaskedByConfig(config)) {
                        // Skips only this entry; the switch tag and accLabel are kept out of the
                        // map, while a tag already set by the masker entry stays.
                        continue;
                    }
                    // First element for a list (null when empty), otherwise the value's text.
                    String tx = firstString(entry.getValue());
                    if (isSwitchKey(key)) {
                        map.put("tag", tx);
                    }
                    if (isContainerKey(key)) {
                        map.put("accLabel", tx);
                    }
                } else if (isInteractiveEntry(entry)) {
                    //Does this view is clickable.
                    map.put("isGD", true);
                    map.put("enabled", true);
                    map.put("isClickable", true);
                    map.put("hasOnClickListeners", true);
                }
            }
        }
    }


    public static boolean shouldMask(SemanticsConfiguration config) {
        if (config == null) {
            return false;
        }
        // The looked-up values are not used; any non-null config yields true.
        Unit conClick = config.contains(t_2.o) ? (Unit) config.get(t_2.o) : null;
        if (config.contains(t_2.x)) {
            config.get(t_2.x);
        }
        // Values under these keys are cast directly, so a value of another type throws
        // ClassCastException before the method returns.
        List<String> container = config.contains(t_2.a) ? (List<String>) config.get(t_2.a) : new ArrayList<>();
        List<String> list = config.contains(t_2.A) ? (List<String>) config.get(t_2.A) : new ArrayList<>();
        String desc = config.contains(t_2.b) ? (String) config.get(t_2.b) : "";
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

        ToggleableState range = config.contains(t_2.I) ? (ToggleableState) config.get(t_2.I) : null;
        Boolean toggle = config.contains(t_2.H) ? (Boolean) config.get(t_2.H) : null;
        CharSequence editText = config.contains(t_2.E) ? (CharSequence) config.get(t_2.E) : null;
        if (config.contains(t_2.c)) {
            config.get(t_2.c);
        }
        return true;
    }

    private static boolean isContainerKey(SemanticsPropertyKey key) {
        return key.equals(t_2.a);
    }

    /**
     * Thin wrapper over contains, used for the j_2 key checks in shouldMask.
     */
    private static <T> boolean hasKey(SemanticsConfiguration config, SemanticsPropertyKey key) {
        return config.contains(key);
    }

    /**
     * Scans the whole configuration, so the order of entries does not matter. String.valueOf turns
     * a null value into "null", which parses as false instead of throwing.
     */
    private boolean isMaskedByConfig(SemanticsConfiguration config) {
        for (Map.Entry entry : (Iterable<Map.Entry>) (Iterable) config) {
            if (isMaskerKey((SemanticsPropertyKey) entry.getKey())
                    && Boolean.parseBoolean(String.valueOf(entry.getValue()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Callers pass entry values of the switch or container key. A non-String first element throws
     * ClassCastException, and a null non-list value throws from toString.
     */
    private String firstString(Object value) {
        if (value instanceof List<?>) {
            List<?> list = (List<?>) value;
            return list.isEmpty() ? null : (String) list.get(0);
        }
        return value.toString();
    }
}
