// Stand-in for an outside library's work task (app/images/ActionDispatcher.kt case 19 cleans one up); no
// file declares it and nothing here makes one.
package app.work

interface WorkTask {
    fun cleanUp()
}
