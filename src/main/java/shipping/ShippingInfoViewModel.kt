package shipping

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel

/** The shipping screen's own view model, a lifecycle observer of the screen (which stops it on destroy). */
class ShippingInfoViewModel : ViewModel(), DefaultLifecycleObserver
