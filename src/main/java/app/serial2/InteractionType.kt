package app.serial2

/** Marks the serializers' dispatcher as one kind of interaction handler (it has no members). */
interface InteractionType
