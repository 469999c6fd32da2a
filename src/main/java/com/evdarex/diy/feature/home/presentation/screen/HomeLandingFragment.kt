/*
 * Builds the home landing screen as a fragment holding three lazily created view models, a lazy
 * tracker and a dialog state. Its root view is a compose view filled by HomeLandingContent.
 * HomeContent lays out a full-size background box with a column inside, keeps callbacks across
 * passes, and hands state.items and those callbacks to ColorGrid. One callback is a bound
 * reference to showModal, which writes the chosen colour into dialogState, the holder modalState
 * returns.
 */
package com.evdarex.diy.feature.home.presentation.screen

import C0.C_2
import C0.s0_2
import C0.s_2
import C0.v_2
import O0.o_2
import android.os.Bundle
import app.colors.data.ColorSummary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.c_2
import base.BaseScreenFragment
import callbacks.DefaultAction
import colorgrid.ColorGrid
import colors.carousel.CarouselViewModel
import com.google.android.gms.internal.measurement.y1_2
import homescreen.HomeLandingAction
import homescreen.HomeLandingContent
import homescreen.HomeLandingProvider
import j0.p_2
import j0.w_2
import kotlin.reflect.KFunction
import lambdas.IndexedCallback
import lambdas.ViewModelInitializer
import landing.HomeLandingState
import landing.HomeLandingViewModel
import m1.k_2
import modal.ModalHost
import n1.g0_2
import refs.BoundFunctionReference
import theme.AppColors

class HomeLandingFragment : BaseScreenFragment(), ModalHost {
    /**
     * These four fields are typed Any but hold Lazy instances from init, so readers cast to
     * Lazy<*> and then to the expected type. A mismatch fails with ClassCastException when read.
     */
    val homeViewModel: Any
    val sheetViewModel: Any
    val colorViewModel: Any
    val tracker: Any
    val dialogState: s0_2

    init {
        val homeOwner = HomeLandingProvider(this, 1)
        val mode = LazyThreadSafetyMode.NONE
        // The view models use LazyThreadSafetyMode.NONE, which adds no locking, while tracker
        // below uses SYNCHRONIZED. Each initializer gets its own HomeLandingProvider over this
        // with a distinct index.
        homeViewModel = lazy(mode, ViewModelInitializer(3, this, homeOwner))
        val sheetOwner = HomeLandingProvider(this, 2)
        sheetViewModel = lazy(mode, ViewModelInitializer(4, this, sheetOwner))
        val colorOwner = HomeLandingProvider(this, 3)
        colorViewModel = lazy(mode, ViewModelInitializer(5, this, colorOwner))
        tracker = lazy(LazyThreadSafetyMode.SYNCHRONIZED, HomeLandingProvider(this, 0))
        dialogState = C_2.w(null)
    }

    override fun modalState(): s0_2 {
        return dialogState
    }

    fun HomeContent(state: HomeLandingState, composer: s_2, changed: Int) {
        composer.Z(-1266740436)
        // state sets 4 or 2 and this sets 32 or 16. Masking with 0x13 and comparing to 18 (2+16)
        // reaches composer.R() only with bit 0 clear, both low bits set and composer.A() true.
        if (((changed or (if (composer.i(state)) 4 else 2) or (if (composer.i(this)) 32 else 16)) and 0x13) == 18 && composer.A()) {
            composer.R()
        } else {
            val base = o_2.b
            // Full-size Box node with the screen background
            val boxModifier = androidx.compose.foundation.a_2.b(c_2.c, AppColors.background, androidx.compose.ui.graphics.RectangleShape)
            val boxPolicy = p_2.d(O0.c_2.u0, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.m()
            val materialized = O0.a_2.c(composer, boxModifier)
            val factory = k_2.b
            composer.b0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = k_2.f
            C_2.B(setMeasurePolicy, composer, boxPolicy)
            val setLocalMap = k_2.e
            C_2.B(setLocalMap, composer, localMap)
            val setKeyHash = k_2.g
            if (composer.S || composer.L() != keyHash) {
                C0.k_2.v(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = k_2.d
            C_2.B(setModifier, composer, materialized)
            // Column node aligned inside the Box
            val columnModifier = b.a.a(base, O0.c_2.y0)
            val columnPolicy = w_2.a(j0.j_2.c, O0.c_2.G0, composer, 0)
            val columnKeyHash = composer.T.hashCode()
            val columnLocalMap = composer.m()
            val columnMaterialized = O0.a_2.c(composer, columnModifier)
            composer.b0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.l0()
            }
            C_2.B(setMeasurePolicy, composer, columnPolicy)
            C_2.B(setLocalMap, composer, columnLocalMap)
            if (composer.S || composer.L() != columnKeyHash) {
                C0.k_2.v(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            C_2.B(setModifier, composer, columnMaterialized)
            ((sheetViewModel as Lazy<*>).value as CarouselViewModel).uiState
            composer.X(5004770)
            val openChanged = composer.i(this)
            var open = composer.L()
            val empty = C0.l_2.a
            // Rebuilt only when composer.i(this) is true or L() gives back the empty value; the
            // refresh action below follows the same rule and differs only by index, 1 instead of
            // 0.
            if (openChanged || open === empty) {
                open = HomeLandingAction(this, 0)
                composer.i0(open)
            }
            val onOpen = open as () -> Unit
            composer.q(false)
            y1_2.f(onOpen, composer, 384)
            // Two q(true) calls, matching the two b0() calls for the box and the column.
            composer.q(true)
            composer.q(true)
            composer.X(5004770)
            val showModalChanged = composer.i(this)
            var showModalRef = composer.L()
            if (showModalChanged || showModalRef === empty) {
                // Names showModal on HomeLandingFragment, bound to this. It is stored as created
                // and later cast to KFunction and then to a one-argument function for ColorGrid.
                val reference = BoundFunctionReference(
                    1, this, HomeLandingFragment::class.java, "showModal",
                    "showModal(Lcom/evdarex/diy/feature/sharedui/presentation/BasicColor;)V", 0, 13
                )
                composer.i0(reference)
                showModalRef = reference
            }
            val showModal = showModalRef as KFunction<*>
            composer.q(false)
            composer.X(5004770)
            val selectChanged = composer.i(this)
            var select = composer.L()
            if (selectChanged || select === empty) {
                select = IndexedCallback(22, this)
                composer.i0(select)
            }
            val onSelect = select as (Any?) -> Unit
            composer.q(false)
            composer.X(5004770)
            val refreshChanged = composer.i(this)
            var refresh = composer.L()
            if (refreshChanged || refresh === empty) {
                refresh = HomeLandingAction(this, 1)
                composer.i0(refresh)
            }
            val onRefresh = refresh as () -> Unit
            composer.q(false)
            val onShowModal = showModal as (Any?) -> Unit
            composer.X(1849434622)
            var dismiss = composer.L()
            // No change check applies here: the action is built once, when L() gives back the
            // empty value, and reused on every later pass.
            if (dismiss === empty) {
                dismiss = DefaultAction(24)
                composer.i0(dismiss)
            }
            val onDismiss = dismiss as () -> Unit
            composer.q(false)
            ColorGrid.show(state.items, onSelect, onRefresh, 2132018121, false, false, onShowModal, onDismiss, composer, 12779520, 16)
        }
        val scope = composer.s()
        if (scope != null) {
            // Stores a value built from this, state and the original changed, only when
            // composer.s() returns non-null.
            scope.d = v_2(this, state, changed, 4)
        }
    }

    fun landingViewModel(): HomeLandingViewModel {
        // The first call runs the ViewModelInitializer with index 3 inside the NONE lazy; later
        // calls return the same instance.
        return (homeViewModel as Lazy<*>).value as HomeLandingViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val context = requireContext()
        val composeView = g0_2(context, null, 6, 0)
        val content = HomeLandingContent(this, composeView)
        composeView.setContent(K0.e_2(content, true, 1300704590))
        return composeView
    }

    /** Shows the colour in the screen's modal. */
    fun showModal(color: ColorSummary) {
        // dialogState is the same holder modalState() returns, so this colour is what the host
        // exposes.
        dialogState.value = color
    }
}
