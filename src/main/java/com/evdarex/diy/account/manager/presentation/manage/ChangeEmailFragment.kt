/*
 * Shows a change-email form. onCreateView hands the drawing to ComposeScreenLambda kind 9, which
 * calls back into screen, and screen and ChangeEmailContent both end in the same private
 * EmailForm. The form draws from the ChangeEmailState it is given and reports edits and the save
 * tap through callbacks, so the state and its updates stay with the caller.
 */
package com.evdarex.diy.account.manager.presentation.manage

import account.security.ChangeEmailState
import account.security.ChangeEmailViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.completeprofile.ComposeScreenLambda
import app.completeprofile.NameField
import app.forminput.CeInputModel
import app.runtime.callComposable
import app.state.BaseFragment
import buttons.PrimaryButton
import com.evdarex.diy.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Login & security's change-email screen (ComposeScreenLambda kind 9 draws it). */
class ChangeEmailFragment : BaseFragment() {
    /**
     * Not read inside this class; Koin resolves it lazily on first access.
     */
    val viewModel: ChangeEmailViewModel by viewModel()

    /** The form with the composer passed by hand (ComposeScreenLambda kind 9 calls it so). */
    fun screen(state: ChangeEmailState, onEmail: (String) -> Unit, onSubmit: () -> Unit, composer: Composer, changed: Int) =
        ChangeEmailContent(state, onEmail, onSubmit, composer, changed)

    /** The form with the composer passed by hand (app/colordetail/ScreenLambda2.kt kind 4 calls it so). */
    fun ChangeEmailContent(state: ChangeEmailState, onEmail: (String) -> Unit, onSubmit: () -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) { EmailForm(state, onEmail, onSubmit) }

    /**
     * Private, so the two public functions above are the only way in; they take the composer by
     * hand, while this one is an ordinary composable.
     */
    @Composable
    private fun EmailForm(state: ChangeEmailState, onEmail: (String) -> Unit, onSubmit: () -> Unit) {
        val focusManager = LocalFocusManager.current
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each edit passes only the field's text upward; the cast needs the field to report a
            // CeInputModel and throws otherwise.
            NameField(state.emailInput, focusManager) { onEmail((it as CeInputModel).text) }
            // Save calls onSubmit with no check here, so any validation of the email is left to
            // the caller.
            PrimaryButton(Modifier.padding(top = 16.dp), stringResource(R.string.save_cta_label), onClick = onSubmit)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { ComposeScreenLambda(9, this@ChangeEmailFragment).invoke(currentComposer, 0) }
        }
}
