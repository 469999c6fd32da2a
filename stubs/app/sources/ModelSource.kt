// Stand-in for an outside library's model source that app/images/ActionDispatcher.kt case 11 wraps; no file
// declares it and nothing here makes one.
package app.sources

interface ModelSource
