/*
 * Builds the account-deletion explainer screen as a Compose view hosted in a fragment.
 * onCreateView wraps DeleteAccountContent in the app theme and a Scaffold whose toolbar back
 * action calls navigateBack. DeleteAccountContent lays out two intro lines, three numbered steps
 * and a privacy-policy card through the small helper composables, all sharing two text styles it
 * derives on each composition. The only link to the view model is the bottom button, which hands
 * control to onProceedToDeleteAccount, while the policy card opens the policy through LinkOpener
 * instead.
 */
package com.evdarex.diy.account.manager.presentation.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import account.security.DeleteAccountViewModel
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.colors.LinkOpener
import commerce.IconTextButton
import modifiers.simpleClickable
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.state.BaseFragment
import app.theme.AppTypography
import app.theme.ColorDefaults
import com.evdarex.diy.R

class DeleteAccountFragment : BaseFragment() {

    /**
     * Koin's viewModel() returns a Lazy, so the view model is resolved only when viewModel below
     * is first read; in this fragment that read happens only inside the proceed button's click
     * lambda, not during composition.
     */
    val viewModelDelegate: Lazy<DeleteAccountViewModel> = viewModel()
    val viewModel by viewModelDelegate

    @Composable
    private fun addLine(@StringRes textId: Int, style: TextStyle){
        Text(
            text = stringResource(id = textId),
            style = style
        )
    }

    /**
     * One step row: icon and text sit 8dp apart and are top-aligned, so a multi-line text starts
     * level with its icon, and the row adds 4dp above and 8dp below on top of the column's own
     * 16dp spacing.
     */
    @Composable
    private fun addNumberedStep(@StringRes textId: Int, @DrawableRes iconId: Int, style: TextStyle){
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The drawable is tinted with stepIconColor, so the number_1 to number_3 resources all
            // show in that one color.
            Image(
                painter = painterResource(id = iconId),
                contentDescription = "",
                colorFilter = ColorFilter.tint(color = ColorDefaults.stepIconColor)
            )
            addLine(textId, style)
        }
    }

    @Composable
    private fun addPrivacyPolicy(style: TextStyle) {
        // The context is read here, during composition, because LocalContext can only be read from
        // a composable; the click lambda then captures it.
        val context = LocalContext.current
        // The two padding calls add up: content is inset 20dp from the card's top and 16dp from
        // the other edges, inside the rounded background. remember(context) keeps one click lambda
        // per context, so recompositions do not hand simpleClickable a new function each time.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = ColorDefaults.cardBackgroundColor,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(top = 4.dp)
                .padding(16.dp)
                .simpleClickable(
                    remember(context) {
                        { LinkOpener.privacyPolicyTap(context) }
                    }
                ),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.fyi_see_privacy_policy),
                style = style
            )

            // Link row: label and trailing caret sit 4dp apart and are centered vertically; the
            // caret carries the navigation content description.
            Row (
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ){
                Text(
                    text = stringResource(R.string.read_our_privacy_policy),
                    style = AppTypography.typography.j.copy(
                        color = ColorDefaults.bodyTextColor,
                        fontSize = 14.sp,
                        lineHeight = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
                Icon(
                    painter = painterResource(id = R.drawable.caret_small_medium),
                    contentDescription = stringResource(id = R.string.navigate_to_description),
                    tint = ColorDefaults.bodyTextColor
                )
            }
        }
    }

    @Composable
    private fun DeleteAccountContent() {
        // textStyle1 is used only for the first line; textStyle2 sets 14sp text on 18sp lines in
        // bodyTextColor and is shared by the second line, the three steps and the policy card.
        val typography = AppTypography.typography
        val textStyle1 = typography.i.copy(
            fontWeight = FontWeight.Medium
        )
        val textStyle2 = typography.i.copy(
            color = ColorDefaults.bodyTextColor,
            fontSize = 14.sp,
            lineHeight = 18.sp,
            fontWeight = FontWeight.Normal
        )
        // verticalScroll comes before the paddings, so the 32dp top inset (16 + 16) and the 16dp
        // side insets scroll with the content instead of staying fixed.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(top = 16.dp)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // On-screen order follows the calls: lead line, explanation, steps 1 to 3 with
            // matching number icons, then the policy card, each 16dp apart.
            addLine(R.string.delete_account_line_1, textStyle1)
            addLine(R.string.delete_account_line_2, textStyle2)
            addNumberedStep(R.string.delete_account_line_3, R.drawable.number_1, textStyle2)
            addNumberedStep(R.string.delete_account_line_4, R.drawable.number_2, textStyle2)
            addNumberedStep(R.string.delete_account_line_5, R.drawable.number_3, textStyle2)
            addPrivacyPolicy(textStyle2)

            Spacer(modifier = Modifier.weight(1f))

            // Tapping calls onProceedToDeleteAccount, which is also the first access of the lazily
            // created view model.
            IconTextButton(
                Modifier.padding(16.dp),
                stringResource(R.string.proceed_to_delete_cta),
                false,
                painterResource(id = R.drawable.ic_white_external_link),
                null,
                { viewModel.onProceedToDeleteAccount() }
            )
        }
    }

    /** The screen's body with the composer passed by hand (app/colordetail/ScreenLambda.kt case 4). */
    fun showContent(changed: Int, composer: Composer) = app.runtime.callComposable(composer) { DeleteAccountContent() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Scaffold reports the toolbar's space through innerPadding and the Box
                    // applies it, so the scrolling content starts below the toolbar; toolbar and
                    // scaffold share screenBackgroundColor.
                    Scaffold(
                        modifier = Modifier.fillMaxSize(),
                        topBar = {
                            ToolbarUi(
                                onBackClick = { navigateBack() },
                                title = stringResource(id = R.string.delete_account_screen_title),
                                containerColor = ColorDefaults.screenBackgroundColor
                            )
                        },
                        containerColor = ColorDefaults.screenBackgroundColor
                    ) { innerPadding ->
                        Box(modifier = Modifier.padding(innerPadding)) {
                            DeleteAccountContent()
                        }
                    }
                }
            }
        }
    }
}
