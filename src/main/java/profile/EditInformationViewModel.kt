package profile

import androidx.lifecycle.ViewModel
import analyticsevents.DefaultAnalyticsLogger
import dialog.DialogToggle

/** The profile's edit-information step: its help dialog and where its "cta_click" events go. */
class EditInformationViewModel(val analytics: DefaultAnalyticsLogger) : ViewModel() {
    val helpDialog = DialogToggle()
}
