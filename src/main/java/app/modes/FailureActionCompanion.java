/*
 * An empty holder class for FailureAction's static Companion field.
 */
package app.modes;

public final class FailureActionCompanion {

}
