package adapters

import app.account3.AccountViewModel
import app.navigation.OnboardingViewModel
import app.norvatra.ColorToolsViewModel
import camera.CarouselViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import photo.navigation.CameraScreenViewModel
import photos.processAndConfirm
import java.io.File

/**
 * A screen's bound reference to a view model's method taking one argument (as Kotlin's bound
 * function references are), as ComposeLambdaDispatcher remembers them; index picks the method.
 */
class CheckoutSession(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val index: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (index) {
            16 -> (boundReceiver as ColorToolsViewModel).logAnalyticsForUploadPhoto(p1 as String)
            17 -> (boundReceiver as OnboardingViewModel).logAnalyticsForOnboarding(p1 as Int)
            18 -> (boundReceiver as CarouselViewModel).processAndConfirm(p1 as File)
            20 -> (boundReceiver as CameraScreenViewModel).logAnalyticsForUploadPhoto(p1 as String)
            26 -> (boundReceiver as AccountViewModel).logScreenName(p1 as String)
            else -> throw IllegalStateException("no method $name at index $index")
        }
        return Unit
    }
}
