// Stand-in for a name no file declares: the type of app/pipeline/Helpers.kt's sharedState field,
// which nothing reads or sets.
package app.pipeline

class SharedState
