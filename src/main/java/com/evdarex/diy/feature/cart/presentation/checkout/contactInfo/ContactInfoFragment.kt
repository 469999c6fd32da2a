/*
 * Shows a contact-info Compose screen and resolves a contact URI returned by an activity result
 * into a phone number shown as a toast. In onCreate it registers a result launcher and hands it to
 * the injected ContactPickerManager. The callback reads the contact's id and has-phone flag, then,
 * if a number exists, queries the phone rows for that id. Screen messages and picker results both
 * reach the user through showToast.
 */
package com.evdarex.diy.feature.cart.presentation.checkout.contactInfo

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.f0_2
import base.BaseFragment
import contacts.ContactPickerManager
import observer.ContactInfoObserver
import org.koin.android.ext.android.inject

class ContactInfoFragment : BaseFragment() {
    /**
     * Injected by Koin on first access, which happens in onCreate when it receives the launcher.
     */
    private val lifecycleObserver: ContactPickerManager by inject()

    /**
     * Created only when first read, which is in onDestroy; it is built with this fragment.
     */
    private val contactPicker = lazy { ContactInfoObserver(this) }

    /**
     * requireActivity throws if the fragment is not attached, so this must only be called while
     * attached.
     */
    fun showToast(s: String) {
        Toast.makeText(requireActivity(), s, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // registerForActivityResult has to run before the fragment is started, which is why
        // registration happens in onCreate.
        lifecycleObserver
            .registerLauncher(
                registerForActivityResult(f0_2(5)) { result ->
                    if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                        val contactUri: Uri? = result.data?.data
                        // Projection limits the query to the two columns read below.
                        val projection: Array<String> = arrayOf(
                            ContactsContract.Contacts._ID,
                            ContactsContract.Contacts.HAS_PHONE_NUMBER
                        )

                        /// Querying the contact data store
                        contactUri?.let {
                            // If the query returns a null cursor, the elvis branch shows "No
                            // contact selected."; a null contactUri skips both the query and the
                            // toast, and an empty cursor shows nothing.
                            requireActivity().contentResolver.query(
                                contactUri,
                                projection,
                                null, null, null
                            )?.use { cursor ->
                                /// moving the cursor to the first row
                                if (cursor.moveToFirst()) {
                                    val contactId: String =
                                        cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))

                                    // Stays empty when the contact has no number or no phone row
                                    // matches, so the toast then shows empty text.
                                    var contactNumber = ""
                                    // The flag is read as text and parsed, where 1 means the
                                    // contact has at least one number.
                                    val hasNumber = cursor.getString(
                                        cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)
                                    ).toInt()
                                    if (hasNumber == 1) {
                                        // Filters phone rows by CONTACT_ID through a bound
                                        // selection argument; a null projection returns all
                                        // columns.
                                        val numberCursor = requireActivity().contentResolver.query(
                                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                            null,
                                            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
                                            arrayOf(contactId),
                                            null
                                        )

                                        numberCursor?.use {
                                            // Only the first matching phone row is read, so a
                                            // contact with several numbers shows one.
                                            if (it.moveToFirst()) {
                                                // Get the contact's phone number
                                                contactNumber =
                                                    it.getString(
                                                        it.getColumnIndex(
                                                            ContactsContract.CommonDataKinds.Phone.NUMBER
                                                        )
                                                    )
                                            }
                                        }
                                    }

                                    showToast(contactNumber)
                                }
                            } ?: showToast("No contact selected.")
                        }
                    }
                }
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                // Passing showToast by reference makes screen messages use the same toast path as
                // picker results.
                ContactInfoScreen(onShowMessage = ::showToast)
            }
        }
    }

    override fun onDestroy() {
        // Reading value creates the observer here if it was never created before removing it.
        lifecycle.removeObserver(contactPicker.value)
        super.onDestroy()
    }

}
