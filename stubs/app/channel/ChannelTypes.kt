// Stand-in for renamed Airship channel names (com.urbanairship, not served here): the kinds of
// pending update (SwitchLambda2 case 3 keeps one task's apply() per group).
package app.channel

/** Whose subscription or attribute update a task is: the device channel's or the contact's. */
enum class ChannelType { CHANNEL, CONTACT }

/** The group under which the channel's and the contact's pending updates are applied. */
enum class ChannelGroupType { CHANNEL_GROUP, CONTACT_GROUP }
