// Bridge for a renamed library name: Compose foundation's mutation priority.
package state

typealias MutationPriority = androidx.compose.foundation.MutatePriority
