/*
 * Builds the visualize screen for saved colours as a fragment whose root view is a compose view
 * filled by VisualizeSavedColorsContent. It has two composer-driven methods, one for the top bar
 * and one for the screen body. Each folds every argument's check result into a dirty bit set and
 * calls composer.R() only when the dirty test and composer.A() both pass. Otherwise it lays out
 * nested nodes, keeps callback objects across passes and shifts dirty bits into the flags of child
 * calls. The holder returned by modalState is the fragment's own stateHolder.
 */
package com.evdarex.diy.feature.findcolor.presentation.screen.visualize

import androidx.compose.runtime.Composer
import C0.C_2
import C0.s0_2
import C0.s_2
import O0.o_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.unit.sp
import base.BaseComposeFragment
import colordata.SavedColor
import com.launchdarkly.sdk.android.H_2
import display.HeaderStyle
import header.ColorHeader
import j0.X_2
import j0.p_2
import lambdas.ColorCallbackAction
import lambdas.IndexedAction
import m1.k_2
import modal.ModalHost
import n1.g0_2
import savedcolors.NoSavedColorsMessage
import savedcolors.SavedColorsActionProcessor
import savedcolors.SavedColorsScreenRestart
import savedcolors.SavedColorsState
import savedcolors.SavedColorsTopBarRestart
import savedcolors.SwatchClickHandler
import savedcolors.VisualizeSavedColorsContent
import scaffold.ScreenToolbar
import swatches.SwatchList
import theme.AppColors
import theme.AppTypography
import visualization.VisualizationBar
import x1.P_2
import z0.D3_2

/**
 * Acts as a ModalHost through modalState. Both compose methods take the composer and a changed
 * word as their last two parameters, and each ends by storing a restart object that carries its
 * arguments and the caller's original changed, not the computed dirty set.
 */
class VisualizeSavedColorsFragment : BaseComposeFragment(), ModalHost {
    /**
     * Built once per fragment from C_2.w(null); modalState returns this same instance on every
     * call.
     */
    val stateHolder: s0_2 = C_2.w(null)

    override fun modalState(): s0_2 {
        return stateHolder
    }

    fun SavedColorsTopBar(
        title: String,
        showActions: Boolean,
        modalState: s0_2,
        headerStyle: HeaderStyle,
        onBack: () -> Unit,
        composer: s_2,
        changed: Int,
    ) {
        composer.Z(740290688)
        // Each argument sets one of two bits in its own three-bit field: the larger when its check
        // returns true (title 4, showActions 32, modalState 256, headerStyle 2048, onBack 16384,
        // this 131072), otherwise the half of it. These are ORed onto the caller's changed.
        val dirty = changed or (if (composer.g(title)) 4 else 2) or (if (composer.h(showActions)) 32 else 16) or
            (if (composer.g(modalState)) 256 else 128) or (if (composer.i(headerStyle)) 2048 else 1024) or
            (if (composer.i(onBack)) 16384 else 8192) or (if (composer.i(this)) 131072 else 65536)
        // 0x12493 keeps bit 0 and the low bit of every field, and 74898 is
        // 2+16+128+1024+8192+65536. Equality therefore needs bit 0 clear and every low bit set, so
        // an argument whose check returned true sends control into the body unless changed already
        // carried that low bit.
        if ((0x12493 and dirty) == 74898 && composer.A()) {
            composer.R()
        } else {
            // Box node holding the header and the toolbar
            val modifier = c_2.q(c_2.c(o_2.b, 1.0f), 3)
            val measurePolicy = p_2.d(O0.c_2.C0, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.m()
            val materialized = O0.a_2.c(composer, modifier)
            val factory = k_2.b
            composer.b0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.l0()
            }
            C_2.B(k_2.f, composer, measurePolicy)
            C_2.B(k_2.e, composer, localMap)
            val setKeyHash = k_2.g
            // The key hash is written when S is true or when the value read back with L() differs
            // from keyHash; otherwise the stored one stays.
            if (composer.S || composer.L() != keyHash) {
                C0.k_2.v(keyHash, composer, keyHash, setKeyHash)
            }
            C_2.B(k_2.d, composer, materialized)
            composer.X(5004770)
            val modalChanged = (dirty and 0x380) == 256
            var dismiss = composer.L()
            val empty = C0.l_2.a
            // modalChanged holds only when modalState's field is exactly 256. In that case, or
            // when L() gives back the empty value, a fresh IndexedAction over modalState is built
            // and stored with i0; otherwise the stored object is reused.
            if (modalChanged || dismiss === empty) {
                dismiss = IndexedAction(21, modalState)
                composer.i0(dismiss)
            }
            val onDismiss = dismiss as () -> Unit
            composer.q(false)
            // Keeps title's bits in place and moves headerStyle's field down six bits, so its 2048
            // becomes 32; 0x40 is always set.
            ColorHeader.render(title, headerStyle, onDismiss, composer, (dirty and 0xe) or 0x40 or ((dirty shr 6) and 0x70))
            composer.X(5004770)
            // Unlike modalChanged, this also calls composer.i(this) when the field test fails, so
            // either result can rebuild the action over this.
            val thisChanged = (dirty and 0x70000) == 131072 || composer.i(this)
            var action = composer.L()
            if (thisChanged || action === empty) {
                action = IndexedAction(22, this)
                composer.i0(action)
            }
            val onAction = action as () -> Unit
            composer.q(false)
            // Moves modalState's field down three bits and showActions' up six. onBack's field is
            // kept in place and also copied up three bits, matching onBack's two places in the
            // argument list.
            ScreenToolbar.show(
                null, modalState, false, showActions, onBack, onBack, onAction, "VisualizeSavedColorsFragment", null, composer,
                ((dirty shr 3) and 0x70) or 0xc00180 or ((dirty shl 6) and 0x1c00) or (0xe000 and dirty) or ((dirty shl 3) and 0x70000),
                257
            )
            composer.q(true)
        }
        val scope = composer.s()
        // When composer.s() returns null, no restart object is stored.
        if (scope != null) {
            scope.d = SavedColorsTopBarRestart(this, title, showActions, modalState, headerStyle, onBack, changed, 0)
        }
    }

    fun SavedColorsScreen(
        state: SavedColorsState,
        actionProcessor: SavedColorsActionProcessor?,
        navigateToFindColor: () -> Unit,
        navigateToColorDetail: (SavedColor) -> Unit,
        onSwatchSelected: (Any?) -> Unit,
        onRetryClicked: ((SavedColor) -> Unit)?,
        composer: s_2,
        changed: Int,
    ) {
        composer.Z(1111943659)
        // Same scheme as the top bar: state 4/2, actionProcessor 32/16, navigateToFindColor
        // 256/128, navigateToColorDetail 2048/1024, onSwatchSelected 16384/8192 and onRetryClicked
        // 131072/65536, with the same 74898 test.
        val dirty = changed or (if (composer.i(state)) 4 else 2) or (if (composer.i(actionProcessor)) 32 else 16) or
            (if (composer.i(navigateToFindColor)) 256 else 128) or (if (composer.i(navigateToColorDetail)) 2048 else 1024) or
            (if (composer.i(onSwatchSelected)) 16384 else 8192) or (if (composer.i(onRetryClicked)) 131072 else 65536)
        if ((0x12493 and dirty) == 74898 && composer.A()) {
            composer.R()
        } else {
            val empty = C0.l_2.a
            val base = o_2.b
            // Column node for the whole screen
            val columnModifier = androidx.compose.foundation.layout.a_2.p(base, 0.0f, 0.0f, 0.0f, 8.0f, 7)
            val columnPolicy = j0.w_2.a(j0.j_2.c, O0.c_2.G0, composer, 0)
            val keyHash = composer.T.hashCode()
            val localMap = composer.m()
            val materialized = O0.a_2.c(composer, columnModifier)
            val factory = k_2.b
            composer.b0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = k_2.f
            C_2.B(setMeasurePolicy, composer, columnPolicy)
            val setLocalMap = k_2.e
            C_2.B(setLocalMap, composer, localMap)
            val setKeyHash = k_2.g
            if (composer.S || composer.L() != keyHash) {
                C0.k_2.v(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = k_2.d
            C_2.B(setModifier, composer, materialized)
            composer.X(2048979443)
            val selected = state.selectedColorPillow
            val shown: Unit?
            if (selected == null) {
                shown = null
            } else {
                composer.X(-1633490746)
                // Rebuilt when onRetryClicked's field is exactly 131072 or when selected's check
                // is true, so a new selection gets a ColorCallbackAction bound to it. A null
                // onRetryClicked is passed through as it is; the detail callback below follows the
                // same rule, keyed on 2048.
                val retryChanged = ((dirty and 0x70000) == 131072) or composer.i(selected)
                var retry = composer.L()
                if (retryChanged || retry === empty) {
                    retry = ColorCallbackAction(onRetryClicked, selected, 1)
                    composer.i0(retry)
                }
                val onRetry = retry as () -> Unit
                composer.q(false)
                composer.X(-1633490746)
                val detailChanged = ((dirty and 0x1c00) == 2048) or composer.i(selected)
                var detail = composer.L()
                if (detailChanged || detail === empty) {
                    detail = ColorCallbackAction(navigateToColorDetail, selected, 2)
                    composer.i0(detail)
                }
                val onDetail = detail as () -> Unit
                composer.q(false)
                H_2.a(null, selected, onRetry, onDetail, composer, 0)
                shown = Unit
            }
            composer.q(false)
            composer.X(2048978814)
            if (shown == null) {
                H_2.c(null, composer, 0)
            }
            composer.q(false)
            // Row node with the title and the saved swatches
            val rowModifier = androidx.compose.foundation.layout.a_2.n(base, 16.0f, 0.0f, 2)
            val vertical = O0.c_2.E0
            val rowPolicy = X_2.a(j0.j_2.a, vertical, composer, 48)
            val rowKeyHash = composer.T.hashCode()
            val rowLocalMap = composer.m()
            val rowMaterialized = O0.a_2.c(composer, rowModifier)
            composer.b0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.l0()
            }
            C_2.B(setMeasurePolicy, composer, rowPolicy)
            C_2.B(setLocalMap, composer, rowLocalMap)
            if (composer.S || composer.L() != rowKeyHash) {
                C0.k_2.v(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            C_2.B(setModifier, composer, rowMaterialized)
            val label = com.bumptech.glide.e_2.y(2132017198, composer)
            val savedColors = state.savedColorsPillow
            // Uses primaryText only when the list is non-empty and a selection exists; otherwise
            // it uses disabledText. The same condition picks the swatch list or the empty message
            // below.
            D3_2.b(
                label, null, if (!savedColors.isEmpty() && selected != null) AppColors.primaryText else AppColors.disabledText,
                0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                P_2.a(AppTypography.styles.label, 0L, 14.sp, null, null, null, 0L, 0, 0L, null, 0, 16777213),
                composer, 0, 0, 65530
            )
            if (!savedColors.isEmpty() && selected != null) {
                composer.X(788422809)
                composer.V(-805850335, selected)
                val identifier = selected.identifier
                composer.X(5004770)
                // Only the check on actionProcessor decides whether the SwatchClickHandler is
                // rebuilt; no dirty bits are consulted.
                val processorChanged = composer.i(actionProcessor)
                var click = composer.L()
                if (processorChanged || click === empty) {
                    click = SwatchClickHandler(actionProcessor, 0)
                    composer.i0(click)
                }
                val onSwatchClick = click as (Any?) -> Unit
                composer.q(false)
                SwatchList.show(identifier, state.savedColorsPillow, false, onSwatchClick, composer, 384, 0)
                // This branch made both an X and a V call and ends with two q(false) calls; the
                // else branch made only X and has one.
                composer.q(false)
                composer.q(false)
            } else {
                composer.X(788865551)
                SwatchList.showEmpty(NoSavedColorsMessage, composer, 0)
                composer.q(false)
            }
            composer.q(true)
            // Moves onSwatchSelected's and onRetryClicked's fields up three bits and
            // navigateToFindColor's up fifteen. No bits from state's field are passed, even though
            // three of state's members are arguments.
            VisualizationBar.show(
                state.visualization, state.loading, null, 0, onSwatchSelected, onRetryClicked, navigateToFindColor, composer,
                ((dirty shl 3) and 0x3f0000) or ((dirty shl 15) and 0x1c00000)
            )
            composer.q(true)
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = SavedColorsScreenRestart(
                this, state, actionProcessor, navigateToFindColor, navigateToColorDetail, onSwatchSelected, onRetryClicked, changed
            )
        }
    }

    /**
     * The view handed to VisualizeSavedColorsContent is the one returned as the fragment's root.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val context = requireContext()
        val composeView = g0_2(context, null, 6, 0)
        val content = VisualizeSavedColorsContent(composeView, this)
        composeView.setContent(K0.e_2(content, true, -1077799809))
        return composeView
    }

    companion object {
        /** The screen's content for [fragment] in [host], with the composer passed by hand (ScreenLambda case 24). */
        @JvmStatic
        fun composeContent(host: View, fragment: VisualizeSavedColorsFragment, composer: Composer, changed: Int) =
            VisualizeSavedColorsContent(host, fragment).invoke(composer, changed)
    }
}
