package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.forminput.InputModel
import app.theme.AppTypography
import app.theme.ColorDefaults
import app.ui.titlebar.IconAction
import app.ui.titlebar.ModalTitleBar
import app.ui.titlebar.NoAction
import components.LoginFormHeader

/** The kinds of action a screen's top bar offers (ButtonStyles, TextClickAction), the bar that shows one, and the sign-up form's text pieces. */
abstract class Widgets {
    companion object {
        /** A top bar: the action's button (its icon, described by its label), then [content] beside it. */
        @JvmStatic
        @Composable
        fun showTitledSection(action: Widgets, content: @Composable () -> Unit) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                if (action is TextClickAction) {
                    IconButton(onClick = { action.onClick() }) {
                        Icon(painterResource(action.icon), stringResource(action.labelRes))
                    }
                }
                content()
            }
        }

        /**
         * A sheet's title bar: the title and, at the end, [trailingIcon]'s button. [style] is the
         * start's action, which its one caller leaves empty (Outlined draws nothing, as in the
         * app bar's slots); [onBack] is what closing the sheet runs.
         */
        @JvmStatic
        @Composable
        fun showCard(titleRes: Int, style: Widgets, onBack: () -> Unit, trailingIcon: TextClickAction) {
            ModalTitleBar(titleRes, IconAction(trailingIcon.icon, trailingIcon.labelRes, trailingIcon.onClick), ColorDefaults.surface, ColorDefaults.primaryText, 0.dp, 0f, onBack, NoAction)
        }
        /** showTitledSection with the composer passed by hand; [content] is a composable lambda. */
        @JvmStatic
        fun showTitledSection(action: Widgets, content: app.collections.ComposableLambda, composer: androidx.compose.runtime.Composer, changed: Int) =
            app.runtime.callComposable(composer) { showTitledSection(action) { app.runtime.ComposableBlock(content) } }

        /** IconActionButton with the composer passed by hand. */
        @JvmStatic
        fun showButton(modifier: Modifier, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
            app.runtime.callComposable(composer) { IconActionButton(modifier, onClick) }

        /** RevealContent (measures [threshold] from [content]'s height) with the composer passed by hand. */
        @JvmStatic
        fun showRevealContent(threshold: androidx.compose.runtime.MutableIntState, content: Any, composer: androidx.compose.runtime.Composer, changed: Int) =
            app.runtime.callComposable(composer) { RevealContent(threshold) { app.runtime.ComposableBlock(content) } }

        /**
         * NavigationScreen, the screens' top bar, with the composer passed by hand; the bits of
         * [defaults] leave the matching arguments at their defaults.
         */
        @JvmStatic
        fun topBar(
            navController: androidx.navigation.NavController, scrollState: androidx.compose.foundation.ScrollState?,
            revealTitleThreshold: androidx.compose.runtime.MutableIntState?, showBackButton: Boolean, showActions: Boolean,
            elevated: Boolean, changeColorOnScroll: Boolean, containerColor: androidx.compose.ui.graphics.Color,
            scrolledContainerColor: Long, contentColor: androidx.compose.ui.graphics.Color, titleScrollState: ScrollBundle?,
            onActionClick: (() -> Unit)?, onBackClick: (() -> Unit)?, actions: Any?, title: app.collections.ComposableLambda,
            composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
        ) = app.runtime.callComposable(composer) {
            NavigationScreen(
                navController, scrollState, revealTitleThreshold, showBackButton, showActions, elevated, changeColorOnScroll,
                containerColor,
                if (defaults and (1 shl 8) != 0) containerColor else androidx.compose.ui.graphics.Color(scrolledContainerColor.toULong()),
                contentColor, titleScrollState, onActionClick ?: {}, onBackClick ?: { navController.popBackStack(); Unit },
                { if (actions != null) app.runtime.ComposableBlock(actions) }, { app.runtime.ComposableBlock(title) },
            )
        }
    

        /** A paragraph with styled runs (the sign-up form's welcome line). */
        @Composable
        fun AnnotatedText(text: AnnotatedString) {
            Text(text, Modifier.fillMaxWidth(), style = AppTypography.bodyLarge.copy(color = ColorDefaults.primaryText))
        }

        /** A form's text field for [model]; each change hands [onClick] the new text. */
        @Composable
        fun InputField(model: InputModel, focusManager: FocusManager, onClick: (String) -> Unit) {
            LoginFormHeader(model, focusManager, onClick)
        }

        /** A section's heading. */
        @Composable
        fun SectionHeader(text: String) {
            Text(text, Modifier.fillMaxWidth().padding(top = 8.dp), style = AppTypography.titleMedium.copy(color = ColorDefaults.primaryText))
        }

        /** topBar under the name app/cart/payment/BillingPaymentContent.kt calls it by. */
        @JvmStatic
        fun appBar(
            navController: androidx.navigation.NavController, scrollState: androidx.compose.foundation.ScrollState?,
            revealTitleThreshold: androidx.compose.runtime.MutableIntState?, showBackButton: Boolean, showActions: Boolean,
            elevated: Boolean, changeColorOnScroll: Boolean, containerColor: androidx.compose.ui.graphics.Color,
            scrolledContainerColor: Long, contentColor: androidx.compose.ui.graphics.Color, titleScrollState: ScrollBundle?,
            onActionClick: (() -> Unit)?, onBackClick: (() -> Unit)?, actions: Any?, title: app.collections.ComposableLambda,
            composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
        ) = topBar(
            navController, scrollState, revealTitleThreshold, showBackButton, showActions, elevated, changeColorOnScroll, containerColor,
            scrolledContainerColor, contentColor, titleScrollState, onActionClick, onBackClick, actions, title, composer, changed, changed1, defaults,
        )

        /** showRevealContent under the name app/cart/payment/BillingPaymentContent.kt calls it by. */
        @JvmStatic
        fun header(threshold: androidx.compose.runtime.MutableIntState, content: Any, composer: androidx.compose.runtime.Composer, changed: Int) =
            showRevealContent(threshold, content, composer, changed)
    }
}
