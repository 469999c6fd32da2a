// Stand-in for Airship's layout models of an image and a text input (Airship's layout engine is not served
// here), written from the calls of app/completeprofile/BranchedLambda.kt: the view id, and the image's
// description as text (a string resource's text when it names one).
package view.render

import android.content.Context

class ImageModel(@JvmField val viewId: Int, private val description: String?, private val descriptionRes: Int = 0) {
    fun contentDescription(context: Context): String? =
        if (descriptionRes != 0) context.getString(descriptionRes) else description
}

class InputValidatorHolder(@JvmField val viewId: Int)
