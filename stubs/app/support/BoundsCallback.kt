// Stand-in for RecyclerView's view bounds check callback (package-private there;
// app/util6/MultiHolder.kt's kind 22 looks for views through it): the parent's start and end, its
// children, and where each child starts and ends.
package app.support

import android.view.View

interface BoundsCallback {
    fun parentStart(): Int

    fun parentEnd(): Int

    fun getChildAt(index: Int): View?

    fun childStart(view: View?): Int

    fun childEnd(view: View?): Int
}
