/*
 * Packs many small two-argument callbacks into one class. Each instance holds a case number and
 * two captured values, and invoke chooses its behaviour by that number. Most cases treat arg0 as a
 * composer and arg1 as an Int, and pass the captured values on to a screen or widget composable.
 * The other cases update a recommendation state flow, fill a coroutine-context array one element
 * per call, or write sizes into a float array. Captured values are cast to whatever type the
 * chosen case expects, so each case number must be paired with matching captures, or invoke throws
 * ClassCastException.
 */
package app.compose2

import android.graphics.Bitmap
import androidx.lifecycle.t_2
import app.norvatra.RecommendedColorDetails
import app.account3.SignInScreensKt
import app.account3.SignInStep
import app.checkout2.CheckoutCallbackFunction
import app.colorfamily.ColorFamilyState
import app.norvatra.ColorDetail
import app.norvatra.ColorVisualizerScreensKt
import app.norvatra.RecommendationGroup
import app.norvatra.State
import app.favorites.ui.FavoritesUiState
import app.favorites.ui.FavoritesViewModel
import app.navigation.PreferenceStateHolder
import app.theme.AppTypography
import app.ui.action.BrowseSectionsKt
import app.ui.components.HeaderStyle
import app.ui.components.Widgets
import app.coroutines3.b1_2
import app.coroutines3.q_2
import app.coroutines3.u2_2
import app.coroutines3.x_2
import colors.carousel.TopColorsState
import com.evdarex.diy.feature.collections.presentation.screen.groups.allcollections.AllCollectionsFragment
import com.evdarex.diy.feature.collections.presentation.screen.groups.collection.CollectionGroupFragment
import com.evdarex.diy.feature.home.presentation.screen.HomeLandingFragment
import com.evdarex.diy.feature.recommendations.presentation.recommendations.CustomRecommendationsViewFragment
import com.evdarex.diy.feature.savedColors.presentation.favorites.SavedColorsFragment
import j1.k1_2
import j1.v_2
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import n3.c1_2
import util.fold.o_2
import swatches.SwatchesKt
import x3.q0_2
import app.ui.lambda.k6_2
import app.ui.lambda.u4_2

class LambdaWrapper : Function2<Any?, Any?, Any?> {
    @JvmField
    val caseIndex: Int
    @JvmField
    val capturedValue: Any?
    @JvmField
    val capturedExtra: Any?

    constructor(caseIndex: Int, capturedValue: Any?, capturedExtra: Any?) {
        this.caseIndex = caseIndex
        this.capturedValue = capturedValue
        this.capturedExtra = capturedExtra
    }

    // The first int argument is not used.
    constructor(capturedValue: Any?, ignored: Int, caseIndex: Int, capturedExtra: Any?) {
        // Fills the same fields as the primary constructor, but caseIndex is the third parameter
        // here, so the argument order of the two forms must not be swapped.
        this.caseIndex = caseIndex
        this.capturedValue = capturedValue
        this.capturedExtra = capturedExtra
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Each call stores arg1 in the slot indexRef points at and then advances the ref.
                // With indexRef at 0, the element lands in contexts[0] and the ref becomes 1. The
                // array needs room for every call, or it throws ArrayIndexOutOfBoundsException.
                val contexts = capturedValue as Array<CoroutineContext>
                val indexRef = capturedExtra as Ref.IntRef
                val element = arg1 as CoroutineContext.Element
                contexts[indexRef.element++] = element
            }
            1 -> {
                val fragment = capturedValue as HomeLandingFragment
                val view = capturedExtra as c1_2
                val composer = arg0 as q_2
                val changed = arg1 as Int
                // The composer and the raw changed flags are passed straight through, unlike cases
                // that substitute x_2.E(...) for them.
                HomeLandingFragment.composeContent(fragment, view, composer, changed)
            }
            2 -> {
                val fragment = capturedValue as HomeLandingFragment
                val state = capturedExtra as TopColorsState
                val composer = arg0 as q_2
                // The cast still runs, so a non-Int arg1 throws even though its value is
                // discarded.
                arg1 as Int
                fragment.screenContent(state, composer, x_2.E(1))
            }
            3 -> {
                val captureManager = capturedValue as o1.d_2
                val availableColors = capturedExtra as ArrayList<*>
                val composer = arg0 as q_2
                arg1 as Int
                ColorVisualizerScreensKt.ColorVisualizer(captureManager, availableColors, composer, x_2.E(1))
            }
            4 -> {
                val fragment = capturedValue as CustomRecommendationsViewFragment
                val snackbarHostState = capturedExtra as u4_2
                val index = arg0 as Int
                val color = arg1 as ColorDetail
                val viewModel = fragment.viewModel
                val flow = viewModel.uiState
                val groups = (flow.value as State).groups
                val group = groups[index]
                val colors = group.colors
                // indexOf compares with equals and gives -1 when the tapped color is not in that
                // group. That -1 is then stored as the selected index.
                val selectedIndex = colors.indexOf(color)
                val updatedGroup = RecommendationGroup(group.colorDetail, group.title, colors, group.rank, selectedIndex)
                // Groups are matched by colorDetail id, so every group sharing that id is
                // replaced. The list is built once from the first read of the flow.
                val updatedGroups = groups.map { current ->
                    if (current.colorDetail.id == updatedGroup.colorDetail.id) updatedGroup else current
                }
                // The new state is derived from the value just read, and the loop ends only when
                // flow.k returns true for that pair. updatedGroups is reused on each pass, while
                // the other fields come from the fresh value.
                while (true) {
                    val value = flow.value
                    val newState = (value as State).copy(
                        groups = updatedGroups,
                        selectedColorIndex = updatedGroup.selectedIndex,
                    )
                    if (flow.k(value, newState)) {
                        break
                    }
                }
                // Runs only after the state loop has finished. The ?. chain does nothing when
                // snackbarHostState.a() returns null.
                snackbarHostState.a()?.a()
            }
            5 -> {
                val iconRes = capturedValue as Int?
                val label = capturedExtra as String
                val composer = arg0 as q_2
                arg1 as Int
                BrowseSectionsKt.BrowseSection(iconRes, label, composer, x_2.E(1))
            }
            6 -> {
                val contentColors = capturedValue as ArrayList<*>
                val previewContent = capturedExtra as k2.c_2
                val composer = arg0 as q_2
                val changed = arg1 as Int
                // With changed = 2, (changed and 3) equals 2 and the second argument is false;
                // other low-bit values pass true. When N returns false, no layout is built and
                // only composer.Q() runs.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = v_2.a(j1.i_2.c, o2.c_2.G0, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = o2.a_2.c(composer, o_2.b)
                    val factory = m3.j_2.b
                    composer.a0()
                    // Calls k with the node factory when composer.S is true and k0 otherwise. The
                    // measure policy, locals and modifier are applied after that.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    x_2.B(composer, measurePolicy, m3.j_2.f)
                    x_2.B(composer, localMap, m3.j_2.e)
                    val setCompositeKeyHash = m3.j_2.g
                    // The key hash is written when composer.S is true or when the stored value
                    // from K() differs from the current hash.
                    if (composer.S || composer.K() != compositeKeyHash) {
                        unnamed.j_2.z(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    x_2.B(composer, modifier, m3.j_2.d)
                    // Swatches comes first and previewContent second inside the same node, and
                    // composer.p(true) follows them. The a0 call and this p call bracket the
                    // content.
                    SwatchesKt.Swatches(3, null, null, contentColors, composer, 6, 6)
                    previewContent.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
            7 -> {
                val fragment = capturedValue as SavedColorsFragment
                val view = capturedExtra as c1_2
                val composer = arg0 as q_2
                val changed = arg1 as Int
                SavedColorsFragment.composeContent(fragment, view, composer, changed)
            }
            8 -> {
                val screen = capturedValue as SavedColorsFragment
                val uiState: u2_2<*> = capturedExtra as b1_2<*>
                val composer = arg0 as q_2
                val changed = arg1 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val state = uiState.value as FavoritesUiState
                    // Reading value on the Lazy creates the view model on first access if nothing
                    // has read it yet.
                    val viewModel = (screen.viewModelLazy as Lazy<*>).value as FavoritesViewModel
                    val invalid = composer.h(viewModel)
                    // The method reference is kept in the composer slot and recreated only when h
                    // returns true for the viewModel or the slot holds c2.k_2.a. Otherwise the
                    // same reference instance is passed on every call.
                    var toggleFavorites = composer.K()
                    if (invalid || toggleFavorites === c2.k_2.a) {
                        val reference = viewModel::toggleFavorites
                        composer.h0(reference)
                        toggleFavorites = reference
                    }
                    screen.screenContent(state, toggleFavorites as () -> Unit, composer, 0)
                } else {
                    composer.Q()
                }
            }
            9 -> {
                val fragment = capturedValue as AllCollectionsFragment
                val view = capturedExtra as c1_2
                val composer = arg0 as q_2
                val changed = arg1 as Int
                AllCollectionsFragment.composeContent(fragment, view, composer, changed)
            }
            10 -> {
                val lifecycleValue = capturedValue as t_2
                val callback = capturedExtra as () -> Unit
                val composer = arg0 as q_2
                arg1 as Int
                // The captured lifecycle value and callback are forwarded unchanged, with x_2.E(7)
                // in place of the incoming flags.
                com.bumptech.glide.d_2.j(lifecycleValue, callback, composer, x_2.E(7))
            }
            11 -> {
                val fragment = capturedValue as CollectionGroupFragment
                val view = capturedExtra as c1_2
                val composer = arg0 as q_2
                val changed = arg1 as Int
                CollectionGroupFragment.composeContent(fragment, view, composer, changed)
            }
            12 -> {
                val widthFn = capturedValue as Function1<Any?, Any?>
                val out = capturedExtra as FloatArray
                val paletteIndex = arg0 as Int?
                val start = arg1 as Int
                // A null paletteIndex leaves out untouched. Otherwise the width goes into two
                // adjacent slots: start 4 fills out[4] and out[5], so start must be at most
                // out.size - 2.
                if (paletteIndex != null) {
                    // widthFn may return any Number, and the result is narrowed to Float.
                    val size = (widthFn.invoke(paletteIndex) as Number).toFloat()
                    out[start] = size
                    out[start + 1] = size
                }
            }
            13 -> {
                val url = capturedValue as String
                val fallback = capturedExtra as Bitmap
                val composer = arg0 as q_2
                arg1 as Int
                com.bumptech.glide.f_2.c(url, fallback, composer, x_2.E(1))
            }
            14 -> {
                val style = capturedValue as HeaderStyle
                val familyState: u2_2<*> = capturedExtra as b1_2<*>
                val composer = arg0 as q_2
                val changed = arg1 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // The title is read from familyState.value on each invocation, so the header
                    // shows whatever the state holds at that moment.
                    Widgets.Header((familyState.value as ColorFamilyState).title, style, null, composer, 0, 4)
                } else {
                    composer.Q()
                }
            }
            15 -> {
                val stateHolder = capturedValue as PreferenceStateHolder
                val content = capturedExtra as k2.c_2
                val composer = arg0 as q_2
                arg1 as Int
                // The state holder and content lambda are forwarded with x_2.E(49) rather than the
                // incoming flags.
                CheckoutCallbackFunction.Content(stateHolder, content, composer, x_2.E(49))
            }
            16 -> {
                val label = capturedValue as String
                val groups = capturedExtra as List<*>
                val composer = arg0 as q_2
                arg1 as Int
                // label and the untyped groups list are passed through as captured, with no
                // element type check here.
                SignInScreensKt.LabeledList(label, groups, composer, x_2.E(49))
            }
            17 -> {
                val step = capturedValue as SignInStep
                val onAction = capturedExtra as () -> Unit
                val composer = arg0 as q_2
                arg1 as Int
                SignInScreensKt.StepContent(step, onAction, composer, x_2.E(1))
            }
            18 -> {
                val detail = capturedValue as RecommendedColorDetails
                val colorTypeLabel = capturedExtra as String
                val composer = arg0 as q_2
                val changed = arg1 as Int
                // Uses the same changed-bit test as the other composing cases; when it fails, only
                // composer.Q() runs.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val rowModifier = androidx.compose.foundation.layout.c_2.q(o_2.b, null, 3)
                    val verticalAlignment = o2.c_2.E0
                    val measurePolicy = k1_2.a(j1.i_2.g(8), verticalAlignment, composer, 54)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = o2.a_2.c(composer, rowModifier)
                    val factory = m3.j_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    x_2.B(composer, measurePolicy, m3.j_2.f)
                    x_2.B(composer, localMap, m3.j_2.e)
                    val setCompositeKeyHash = m3.j_2.g
                    if (composer.S || composer.K() != compositeKeyHash) {
                        unnamed.j_2.z(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    x_2.B(composer, modifier, m3.j_2.d)
                    gt.a_2.a(e0.c_2.z(detail.iconRes, composer, 0), colorTypeLabel, null, null, null, 0.0f, null, composer, 0, 124)
                    // Locale.ROOT keeps the uppercase result the same under every device locale,
                    // avoiding locale rules such as the Turkish dotted i.
                    val uppercaseTitle = colorTypeLabel.uppercase(Locale.ROOT)
                    val baseStyle = AppTypography.typography.label
                    // The text color comes from detail.color and is merged into the label
                    // typography by q0_2.a together with the font weight.
                    val textColor = detail.color
                    val fontWeight = b4.t_2.C0
                    k6_2.b(
                        uppercaseTitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        q0_2.a(baseStyle, textColor, a50.a_2.m(16), fontWeight, null, null, 0L, 3, a50.a_2.m(16), null, 0, 16613368),
                        composer, 0, 0, 65534,
                    )
                    // Closes the row node opened after a0, after both the icon and the uppercase
                    // label have been emitted.
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
            else -> {
                // Reached for every caseIndex not matched above. It draws a plain title header
                // with the captured style.
                val title = capturedValue as String
                val style = capturedExtra as HeaderStyle
                val composer = arg0 as q_2
                val changed = arg1 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    Widgets.Header(title, style, null, composer, 0, 4)
                } else {
                    composer.Q()
                }
            }
        }
        // Every branch ends here, so the Function2 result is always Unit whichever case ran.
        return Unit
    }
}
