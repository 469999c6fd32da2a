/*
 * An empty companion held by LabelTarget.Companion.
 */
package app.inapp;

public final class LabelTargetHolder {
}
