package landing

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The home screen's bottom sheet: what it is set up to show (null while closed). */
class HomeSheetViewModel : ViewModel() {
    val sheetConfig = MutableStateFlow<Any?>(null)
}
