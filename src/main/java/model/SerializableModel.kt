package model

/** A model that a [ModelSerializer] writes to and reads from JSON. */
interface SerializableModel
