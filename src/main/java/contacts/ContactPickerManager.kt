package contacts

import android.content.Intent
import android.provider.ContactsContract
import androidx.activity.result.ActivityResultLauncher

/** Opens the phone's contact picker for the contact screen, which registered the launcher. */
class ContactPickerManager {
    private var launcher: ActivityResultLauncher<Intent>? = null

    fun registerLauncher(launcher: ActivityResultLauncher<Intent>) {
        this.launcher = launcher
    }

    /** Lets the user pick a contact; false when no screen has registered for the result. */
    fun pickContact(): Boolean {
        val registered = launcher ?: return false
        registered.launch(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI))
        return true
    }
}
