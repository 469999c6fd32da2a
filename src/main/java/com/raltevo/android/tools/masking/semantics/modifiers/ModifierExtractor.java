package com.raltevo.android.tools.masking.semantics.modifiers;

import java.util.Collection;

import m3.i0_2;

import u3.i_2;
import u3.k_2;

import x3.h_2;

import y40.a_2;

public abstract class ModifierExtractor {

    /**
     * Values returned by getKind to tell the two extractor kinds apart.
     */
    public static final int NODE_KIND = 1;
    public static final int INFO_KIND = 0;
    private static Double toDouble(Object property) {
        return (property instanceof Number) ? ((Number) property).doubleValue() : 0;
    }
    private final StringBuilder builder = new StringBuilder();

    public abstract k_2 extract(i0_2 node);

    public abstract int getKind();

    /**
     * Collections are joined from each component's v0 with no separator, so an empty collection
     * gives "". The builder is cleared before each join. Other values must be non-null.
     */
    public String asText(Object value) {
        if (value instanceof Collection<?>) {
            Collection<h_2> components = (Collection<h_2>) value;
            builder.setLength(0);
            for (h_2 component : components) {
                builder.append(component.v0);
            }
            return builder.toString();
        }
        return value.toString();
    }

    @SuppressWarnings("unchecked")
    public Double evaluateToDouble(Object source) {
        return (source instanceof i_2) ?
                toDouble(((a_2) ((i_2) source).a).invoke())
                : 0;
    }
}
