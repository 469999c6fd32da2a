// Stand-in for a renamed Airship name (com.urbanairship, not served here): one change to a channel's
// tag groups (tags added to, removed from or set as each group), which app/util3/AppHelpers.kt
// parses and merges.
package app.tasks2

data class AttributeOperations(
    val add: Map<String, Set<String>> = emptyMap(),
    val remove: Map<String, Set<String>> = emptyMap(),
    val set: Map<String, Set<String>> = emptyMap(),
)
