/*
 * Base type for strategies that turn a Compose layout node into a semantics configuration; getKind
 * tags each one with NODE_KIND or INFO_KIND. It also flattens semantics values: asText joins
 * annotated-string collections, and evaluateToDouble reads the current value of a scroll axis
 * range.
 */
package com.raltevo.android.tools.masking.semantics.modifiers;

import java.util.Collection;

import androidx.compose.ui.node.LayoutNode;

import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsConfiguration;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function0;

public abstract class ModifierExtractor {

    /**
     * Returned by getKind to tell the node-chain strategy apart from the modifier-info strategy.
     */
    public static final int NODE_KIND = 1;
    public static final int INFO_KIND = 0;
    /**
     * Non-numeric values, null included, become 0.0.
     */
    private static Double toDouble(Object property) {
        return (property instanceof Number) ? ((Number) property).doubleValue() : 0;
    }
    /**
     * Belongs to this instance and is shared by every asText call made on it.
     */
    private final StringBuilder builder = new StringBuilder();

    public abstract SemanticsConfiguration extract(LayoutNode node);

    public abstract int getKind();

    /**
     * Collections are joined from each component's text with no separator, so an empty collection
     * gives "". The builder is cleared before each join. Other values must be non-null.
     */
    public String asText(Object value) {
        if (value instanceof Collection<?>) {
            Collection<AnnotatedString> components = (Collection<AnnotatedString>) value;
            builder.setLength(0);
            for (AnnotatedString component : components) {
                builder.append(component.getText());
            }
            return builder.toString();
        }
        return value.toString();
    }

    /**
     * Calls the range's value function and converts its result, so a range whose function yields
     * 120f gives 120.0. Any other source, or a non-numeric result, gives 0.0.
     */
    @SuppressWarnings("unchecked")
    public Double evaluateToDouble(Object source) {
        return (source instanceof ScrollAxisRange) ?
                toDouble(((Function0) ((ScrollAxisRange) source).getValue()).invoke())
                : 0;
    }
}
