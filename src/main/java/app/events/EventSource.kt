package app.events

import kotlinx.coroutines.flow.Flow

/** The live updates a repository merges into what it fetched. */
interface EventSource : Flow<Any?>
