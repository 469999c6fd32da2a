package app.findcolor

import collection.CollectionSectionDetails

// The find-a-colour landing's state (State in ColorsState.kt) under the names its readers use.

typealias ColorsState = State

/** A browse section of the landing (a collection, family or room with its colours). */
typealias ColorCollection = CollectionSectionDetails

typealias Color = CollectionSectionDetails
