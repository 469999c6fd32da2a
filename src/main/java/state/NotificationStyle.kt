package state

import app.color2.DialogData
import com.evdarex.diy.R

/** The app's standard error dialogs. */
object NotificationStyle {
    val genericError = DialogData()

    val noConnection = DialogData(R.string.no_connection_title, R.string.no_internet_checkout_body, R.string.ok, null)

    /** The no-connection warning, its body given by the caller (VisualizerSetup). */
    @JvmField
    val WARNING = DialogData(R.string.no_connection_title, null, R.string.ok, null)

    val invalidAppCheck = DialogData(R.string.unexpected_error_on_our_end, R.string.invalid_app_check_body, R.string.ok, null)

    val serverError = DialogData(R.string.unexpected_error_on_our_end, R.string.checkout_server_error_subtitle, R.string.try_again, R.string.cancel)

    val maxOrderCount = DialogData(R.string.max_orders_bottom_sheet_title, R.string.max_orders_bottom_sheet_sub_title, R.string.max_orders_bottom_sheet_cta, null)

    val googlePayUnavailable = DialogData(R.string.payment_error_title, R.string.google_pay_unavailable_body, R.string.ok, null)

    /** The bridge refused to show the photo as an exterior (SceneStateCollector). */
    val exteriorDisabled = DialogData(R.string.unexpected_error_on_our_end, R.string.exterior_disabled_body, R.string.ok, null)

    /** An interior-only colour opened while the visualizer shows the user's exterior photo (ColorDetailViewModel.dismissMessage). */
    @JvmField
    val dismissed = DialogData(R.string.interior_color_title, R.string.interior_color_body, R.string.ok, null)
}
