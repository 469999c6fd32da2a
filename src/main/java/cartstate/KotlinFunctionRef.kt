package cartstate

import app.navigation.OnboardingViewModel
import app.norvatra.ColorToolsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import photo.navigation.CameraScreenViewModel

/**
 * A screen's bound reference to a view model's method taking no argument (as Kotlin's bound
 * function references are), as adapters/ComposeLambdaDispatcher.kt remembers them; index picks the
 * method.
 */
class KotlinFunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val index: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            12 -> (boundReceiver as ColorToolsViewModel).resetCRT()
            13 -> (boundReceiver as ColorToolsViewModel).toRoot()
            14 -> (boundReceiver as ColorToolsViewModel).toCamera()
            22 -> (boundReceiver as OnboardingViewModel).navigateToLogin()
            23, 24 -> (boundReceiver as OnboardingViewModel).dismissPrompt()
            25 -> (boundReceiver as CameraScreenViewModel).onUsePhotoClicked()
            26 -> (boundReceiver as CameraScreenViewModel).toCamera()
            27 -> (boundReceiver as CameraScreenViewModel).clearUserImage()
            else -> throw IllegalStateException("no method $name at index $index")
        }
        return Unit
    }
}
