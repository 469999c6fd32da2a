// Stand-in for an outside SDK's shared state that app/pipeline/Helpers.kt keeps in sharedState (the
// Unity bridge's holder beside it); nothing in the app sets or reads it.
package app.pipeline

class SharedState
