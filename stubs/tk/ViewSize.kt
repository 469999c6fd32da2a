// Stand-in for Material's ExtendedFloatingActionButton.Size (package-private there;
// app/adapters/MultiTypeAdapter.kt implements it): the size a button takes in one of its states.
package tk

import android.view.ViewGroup

interface ViewSize {
    fun getWidth(): Int

    fun getHeight(): Int

    fun getPaddingStart(): Int

    fun getPaddingEnd(): Int

    fun getLayoutParams(): ViewGroup.LayoutParams
}
