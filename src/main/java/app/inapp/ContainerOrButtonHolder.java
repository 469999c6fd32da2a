/*
 * An empty companion held by ContainerOrButton.Companion.
 */
package app.inapp;

public final class ContainerOrButtonHolder {
}
