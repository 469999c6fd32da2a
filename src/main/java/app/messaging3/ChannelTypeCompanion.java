/*
 * Empty holder type; ChannelType keeps one instance in its Companion field.
 */
package app.messaging3;

public final class ChannelTypeCompanion {
}
