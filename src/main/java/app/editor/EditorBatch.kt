package app.editor

/** An editor whose text changes are grouped into one batch edit. */
interface EditorBatch {
    fun beginBatchEdit()

    fun endBatchEdit()
}
