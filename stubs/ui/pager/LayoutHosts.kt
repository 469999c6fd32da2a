// Stand-in for Airship's layout hosts (Airship's layout engine is not served here), written from the calls of
// app/completeprofile/BranchedLambda.kt: the pager and the text input the views are made in, each giving its context.
package ui.pager

import android.content.Context

class ViewPagerHolder(private val context: Context) {
    fun getContext(): Context = context
}

class TextInputContainer(private val context: Context) {
    fun getContext(): Context = context
}
