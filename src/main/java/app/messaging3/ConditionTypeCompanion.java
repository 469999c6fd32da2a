/*
 * Empty holder type; ConditionType keeps one instance in its Companion field.
 */
package app.messaging3;

public final class ConditionTypeCompanion {
}
