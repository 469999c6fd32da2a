/*
 * Empty holder type; ExecutionAction keeps one instance in its Companion field.
 */
package app.messaging3;

public final class ExecutionActionCompanion {
}
