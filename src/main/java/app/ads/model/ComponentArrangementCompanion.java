/*
 * Empty holder class; one instance sits in ComponentArrangement's static Companion field.
 */
package app.ads.model;

public final class ComponentArrangementCompanion {
}
