// Stand-in for a renamed library state: how a notification request was resolved.
package app.notify

enum class ResolveState { OK, CANCEL }
