// Stand-in for an outside renderer's session (app/images/ActionDispatcher.kt's default case runs one
// through begin, activate and end); no file declares it and nothing here makes one.
package app.render

interface RenderSession {
    fun begin()
    fun activate()
    fun end()
}

abstract class RenderSessionImpl : RenderSession
