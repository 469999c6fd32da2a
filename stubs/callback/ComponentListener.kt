// Stand-in for Adyen Checkout's component callbacks (not served here): what a payment component
// reports to the screen that shows it.
package callback

import app.core2.ServiceHelper
import app.currency.ComponentState
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.action.Action
import request.ReflectionUtils2

interface ComponentListener {
    fun setProgressVisible(inProgress: Boolean)

    fun onPermissionRequest(permissionRequest: ReflectionUtils2)

    fun onStateChanged(state: ComponentState)

    fun onPaymentError(errorMessage: ServiceHelper)

    fun onActionData(actionComponentData: ActionComponentData)

    fun onResultCode(componentResult: ComponentResult)

    fun onStateUpdated(state: ComponentState)

    fun onActionHandled(actionData: Action)
}
