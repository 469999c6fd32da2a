package appbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.runtime.callComposable
import theme.AppColors
import app.ui.components.NavigationScreen
import app.ui.components.RevealContent
import app.ui.components.ScrollBundle
import overscroll.m1_2

/**
 * The screens' top bars (Widgets.kt's NavigationScreen and RevealContent) as the hand-expanded
 * screens call them, with the composer passed by hand and the bits of defaults marking the
 * arguments left at their defaults.
 */
object AppBars {
    @JvmStatic
    fun topBar(
        navController: NavController,
        scrollState: m1_2?,
        revealTitleThreshold: MutableIntState?,
        showBackButton: Boolean,
        showActions: Boolean,
        elevated: Boolean,
        changeColorOnScroll: Boolean,
        containerColor: Any,
        scrolledContainerColor: Any,
        contentColor: Long,
        titleScrollState: ScrollBundle?,
        onActionClick: (() -> Unit)?,
        onBackClick: (() -> Unit)?,
        actions: ((Composer, Int) -> Unit)?,
        title: (Composer, Int) -> Unit,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") changed1: Int,
        defaults: Int,
    ) = callComposable(composer) {
        fun color(value: Any, bit: Int): Color = when {
            defaults and bit != 0 -> AppColors.Background
            value is Color -> value
            else -> Color((value as Long).toULong())
        }
        NavigationScreen(
            navController,
            scrollState,
            revealTitleThreshold,
            showBackButton,
            showActions,
            elevated,
            changeColorOnScroll,
            color(containerColor, 128),
            color(scrolledContainerColor, 256),
            if (defaults and 512 != 0) Color.Black else Color(contentColor.toULong()),
            titleScrollState,
            onActionClick ?: {},
            onBackClick ?: { navController.popBackStack(); Unit },
            { actions?.invoke(currentComposer, 0) },
        ) {
            title(currentComposer, 0)
        }
    }

    /** A heading whose height is kept in [titleHeight]: the title bar shows the title once it has scrolled past. */
    @JvmStatic
    fun collapsingTitle(titleHeight: MutableIntState, content: (Composer, Int) -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        callComposable(composer) {
            RevealContent(titleHeight) { content(currentComposer, 0) }
        }
}
