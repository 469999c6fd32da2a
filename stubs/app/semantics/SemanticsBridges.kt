package app.semantics

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

/**
 * Bridges for renamed Compose semantics names (SwitchLambda2 case 8): the semantics receiver and
 * configuration, the error message key, and the test tag and content description setters.
 */
typealias SemanticsScope = SemanticsPropertyReceiver

typealias SemanticsConfig = SemanticsConfiguration

object SemanticsKeys {
    @JvmField
    val MESSAGE = SemanticsProperties.Error
}

object SemanticsHelper {
    @JvmStatic
    fun setTag(receiver: SemanticsPropertyReceiver, tag: String) {
        receiver.testTag = tag
    }

    @JvmStatic
    fun setDescription(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.contentDescription = description
    }
}
