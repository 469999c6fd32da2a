package com.raltevo.android.vhbuildertools

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Builds the views that stand for a snapshot map of the plug-in's engine, so that the recorder can
 * read a screen the plug-in renders itself as plain views: one view per node at its window bounds
 * ("x", "y", "w", "h"), its children ("z") inside it, a node's text ("text") on a TextView.
 */
class VHBuilder private constructor() {

    fun buildFromMap(map: Map<String, Any?>): View = build(application(), map, 0, 0)

    @Suppress("UNCHECKED_CAST")
    private fun build(context: Context, node: Map<String, Any?>, parentX: Int, parentY: Int): View {
        val x = (node["x"] as? Number)?.toInt() ?: parentX
        val y = (node["y"] as? Number)?.toInt() ?: parentY
        val children = node["z"] as? List<Map<String, Any?>>
        val view = when {
            children != null -> FrameLayout(context).apply { children.forEach { addView(build(context, it, x, y)) } }
            node["text"] != null -> TextView(context).apply { text = node["text"].toString() }
            else -> View(context)
        }
        view.layoutParams = FrameLayout.LayoutParams((node["w"] as? Number)?.toInt() ?: 0, (node["h"] as? Number)?.toInt() ?: 0)
        view.x = (x - parentX).toFloat()
        view.y = (y - parentY).toFloat()
        return view
    }

    /** The running application: the builder is handed maps only, never a view to take it from. */
    private fun application(): Context =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context

    companion object {
        private val instance = VHBuilder()

        @JvmStatic
        fun getInstance() = instance
    }
}
