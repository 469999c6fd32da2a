/*
 * Packs 29 Compose content bodies behind one two-argument function object, so any of them can be
 * handed to code expecting such a function. A constructor stores three captured values and an
 * integer kind; invoke later switches on kind, casts the captured values and p1 to the types that
 * branch needs, and calls the matching screen, dialog, field, row or button. Many branches share
 * one pattern: they run their body only when composer.N returns true for the low bits of p2, and
 * call composer.Q otherwise. They also reuse a click lambda read with composer.K unless its inputs
 * report a change, storing a freshly built one with composer.h0. All fields are read-only after
 * construction.
 */
package app.completeprofile

import android.graphics.Bitmap
import banners.BannerState
import bottomsheet.BottomSheets
import buttons.Buttons
import cards.CardState
import cards.CardViews
import cart.CartUiState
import cart.CartViews
import cart.ItemPricing
import cartitems.CartItem
import cartitems.PromoConfig
import clickactions.ClickActionLambda
import app.collection.group.GroupState
import colordetail.ColorDetailDialogs
import colordetail.ColorDetailState
import colordetail.ColorDetailViewState
import colordetail.TextContentLambda
import colorlist.ColorListViews
import colorlist.ListScrollConfig
import com.evdarex.diy.R
import com.evdarex.diy.feature.cart.presentation.cart.SamplesCartFragment
import com.evdarex.diy.feature.collections.presentation.screen.groups.collection.CollectionGroupFragment
import com.evdarex.diy.feature.colorDetail.presentation.ColorDetailFragment
import com.evdarex.diy.feature.findcolor.presentation.screen.landingscreen.FindColorLandingFragment
import com.evdarex.diy.feature.recommendations.presentation.recommendations.CustomRecommendationsViewFragment
import com.evdarex.diy.feature.savedColors.presentation.favorites.SavedColorsFragment
import dialogs.ConfirmDialogState
import dialogs.DialogActionLambda
import dialogs.SelectionDialogState
import dialogs.SelectionDialogs
import app.favorites.ui.FavoritesUiState
import findcolor.FindColorState
import app.forminput.LocaleEnabledInputModel
import forms.FormActionLambda
import java.util.Locale
import models.DialogModel
import options.OptionsState
import optionviews.OptionActionLambda
import optionviews.OptionViews
import orderviews.PriceRows
import palette.PaletteOption
import pricing.PriceFormatter
import products.ProductType
import profileinputs.InputFieldModel
import profileinputs.InputFields
import profileinputs.InputGroupModel
import promos.DefaultPromoConfig
import prompts.PromptModel
import samples.SampleSelectionState
import samples.SampleSelectionViewModel
import samples.SampleSelectionViews
import samples.ToggleSelectionReference
import scaffolds.ScaffoldViews
import selection.SelectionState
import selection.SelectionViews
import wizard.DetailController
import wizard.OptionItem
import wizard.StepController
import wizard.StepInfo
import wizard.WizardState
import wizard.WizardStep
import wizard.WizardViewModel
import wizard.WizardViews

/** Compose content lambda shared by several screens; [kind] selects which body runs. */
class DispatchingComposeLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the body in invoke: values 0 to 27 each have their own branch, and every other
     * value, negative ones included, falls to the else branch that draws a CollectionGroupFragment
     * group screen.
     */
    @JvmField
    val kind: Int

    /**
     * Its type depends on kind: a LocaleEnabledInputModel for kind 0, a fragment for kinds 1, 15,
     * 16, 24, 27 and the else branch. A value of the wrong type fails with ClassCastException only
     * when invoke casts it, not here.
     */
    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    @JvmField
    val second: Any?

    constructor(first: Any?, third: Function<*>, second: Any?, kind: Int) {
        // Arguments arrive as first, third, second, so the caller's middle argument lands in
        // third; the Function<*> parameter type only constrains what may be passed into that slot.
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * p1 is cast to c2.q_2 in every branch. p2 is read as an Int only by the branches that test
     * flags, and by kind 1, which forwards it; the rest ignore p2 and pass a fixed c2.x_2.E value
     * instead.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Kind 0 passes the captured model, the t2.j_2 value and the change callback to
            // CompleteProfileViews.PostalCodeField; a wrong type in any slot throws
            // ClassCastException before anything is drawn.
            0 -> {
                val model = first as LocaleEnabledInputModel
                val controller = second as t2.j_2
                val onValueChange = third as Function1<Any?, Unit>
                val composer = p1 as c2.q_2
                CompleteProfileViews.PostalCodeField(model, controller, onValueChange, composer, c2.x_2.E(9))
            }
            // Kind 1 forwards p2 unchanged as the final Int, unlike the other branches that do not
            // test flags.
            1 -> ColorDetailFragment.ColorDetailContent(
                first as ColorDetailFragment,
                second as ColorDetailState,
                third as n3.c1_2,
                p1 as c2.q_2,
                p2 as Int
            )
            // Kind 2 reads the current ColorDetailViewState from the third value on each call and
            // gives its section entries to ColorList, with a ListScrollConfig built from the list
            // state and indexState.h().
            2 -> {
                val listState = first as d1.m1_2
                val indexState = second as c2.g1_2
                val screenState: c2.u2_2<*> = third as c2.b1_2<*>
                val composer = p1 as c2.q_2
                val flags = p2 as Int
                // composer.N gets bit 0 of flags and whether the low two bits differ from 2: flags
                // 2 gives N(0, false), while flags 3 gives N(1, true). When N returns false, only
                // composer.Q runs. Every later branch that reads flags uses this same test.
                if (composer.N(flags and 1, (flags and 3) != 2)) {
                    ColorListViews.ColorList(
                        (screenState.value as ColorDetailViewState).section.entries,
                        ListScrollConfig(listState, indexState.h()),
                        null,
                        composer,
                        0,
                        4
                    )
                } else {
                    composer.Q()
                }
            }
            3 -> {
                // Kind 3 gives ActionDialog the dialog model, the second value as its first action
                // and the third as its second.
                val dialog = first as DialogModel
                val firstAction = second as Function0<Unit>
                val secondAction = third as Function0<Unit>
                val composer = p1 as c2.q_2
                ColorDetailDialogs.ActionDialog(dialog, firstAction, secondAction, composer, c2.x_2.E(49))
            }
            4 -> {
                // Kind 4 passes the z1.x3_2 sheet value and the two actions to
                // BottomSheets.OptionsSheet in stored order.
                val sheetState = first as z1.x3_2
                val firstAction = second as Function0<Unit>
                val secondAction = third as Function0<Unit>
                val composer = p1 as c2.q_2
                BottomSheets.OptionsSheet(sheetState, firstAction, secondAction, composer, c2.x_2.E(1))
            }
            5 -> {
                // The slots are crossed here: the selection callback comes from third and the
                // dismiss action from second, which fits the constructor that puts its Function1
                // into third.
                val state = first as SelectionDialogState
                val onSelect = third as Function1<Any?, Unit>
                val onDismiss = second as Function0<Unit>
                val composer = p1 as c2.q_2
                SelectionDialogs.SelectionDialog(state, onSelect, onDismiss, composer, c2.x_2.E(9))
            }
            6 -> {
                // Kind 6 draws a primary button whose text comes from R.string.confirm and whose
                // enabled flag mirrors state.confirmEnabled.
                val state = first as ConfirmDialogState
                val onConfirm = third as Function0<Unit>
                val controller = second as t2.j_2
                val composer = p1 as c2.q_2
                val flags = p2 as Int
                if (composer.N(flags and 1, (flags and 3) != 2)) {
                    val text = e3.c_2.A(R.string.confirm, composer)
                    val enabled = state.confirmEnabled
                    // Uses or rather than ||, so both composer.f and composer.h are called on
                    // every pass even when the first already reports true. The FormActionLambda of
                    // kind 2 is rebuilt when either reports true or when composer.K returns
                    // c2.k_2.a; otherwise the stored one is reused.
                    val changed = composer.f(onConfirm) or composer.h(controller)
                    var onClick = composer.K()
                    if (changed || onClick === c2.k_2.a) {
                        onClick = FormActionLambda(onConfirm, controller, 2)
                        composer.h0(onClick)
                    }
                    Buttons.PrimaryButton(null, text, enabled, null, onClick as Function0<Unit>, composer, 0, 9)
                } else {
                    composer.Q()
                }
            }
            7 -> {
                // Kind 7 forwards the j1.g1_2 padding value, the selection state and the change
                // callback to SelectionContent.
                val padding = first as j1.g1_2
                val state = second as SelectionState
                val onChange = third as Function1<Any?, Unit>
                val composer = p1 as c2.q_2
                SelectionViews.SelectionContent(padding, state, onChange, composer, c2.x_2.E(7))
            }
            8 -> {
                // Kinds 8 and 9 share one argument layout and differ only in calling InputField
                // for a single model or InputGroup for a group model.
                val model = first as InputFieldModel
                val controller = second as t2.j_2
                val onChange = third as Function1<Any?, Unit>
                val composer = p1 as c2.q_2
                InputFields.InputField(model, controller, onChange, composer, c2.x_2.E(9))
            }
            9 -> {
                val model = first as InputGroupModel
                val controller = second as t2.j_2
                val onChange = third as Function1<Any?, Unit>
                val composer = p1 as c2.q_2
                InputFields.InputGroup(model, controller, onChange, composer, c2.x_2.E(9))
            }
            10 -> {
                // Kind 10 draws in a fixed order: header, title, the subtitle string from the
                // second state, the summary of the current WizardState, the option list, then a
                // j1.c_2.d call with a 16f value.
                val viewModel = first as WizardViewModel
                val subtitleState = second as c2.u2_2<*>
                val wizardState: c2.u2_2<*> = third as c2.b1_2<*>
                val composer = p1 as c2.q_2
                val flags = p2 as Int
                if (composer.N(flags and 1, (flags and 3) != 2)) {
                    WizardViews.Header(0, composer)
                    WizardViews.Title(null, composer, 0)
                    WizardViews.Subtitle(subtitleState.value as String, composer, 0)
                    WizardViews.Summary((wizardState.value as WizardState).summary, composer, 0)
                    // The cast to List<PaletteOption> is unchecked, so a wrong element type
                    // surfaces only when map reads it.id. Each option becomes an OptionItem keyed
                    // by its id, in list order; an empty list yields an empty OptionList.
                    val options = viewModel.options.value as List<PaletteOption>
                    val list = options.map { OptionItem(it.id, it) }
                    WizardViews.OptionList(list, composer, 0)
                    j1.c_2.d(composer, androidx.compose.foundation.layout.c_2.d(o2.o_2.b, 16f))
                } else {
                    composer.Q()
                }
            }
            11 -> {
                // Kind 11 builds a step header whose click lambda is DispatchingClickLambda kind
                // 24 over the controller and step info, cached like kind 6's.
                val stepInfo = first as c2.u2_2<*>
                val controller = second as StepController
                val currentStep = third as c2.u2_2<*>
                val composer = p1 as c2.q_2
                val flags = p2 as Int
                if (composer.N(flags and 1, (flags and 3) != 2)) {
                    val title = e3.c_2.A((stepInfo.value as StepInfo).titleRes, composer)
                    // The label is the WizardStep ordinal plus one: ordinal 0 gives "Step 1",
                    // ordinal 2 gives "Step 3".
                    val stepLabel = "Step " + ((currentStep.value as WizardStep).ordinal + 1)
                    val changed = composer.f(stepInfo) or composer.h(controller)
                    var onClick = composer.K()
                    if (changed || onClick === c2.k_2.a) {
                        onClick = DispatchingClickLambda(24, controller, stepInfo)
                        composer.h0(onClick)
                    }
                    WizardViews.StepHeader(title, 0L, null, stepLabel, onClick as Function0<Unit>, composer, 0, 6)
                } else {
                    composer.Q()
                }
            }
            12 -> {
                // Kind 12 matches kind 11, but its label comes from a String state and its click
                // lambda is DispatchingClickLambda kind 25 over a DetailController.
                val stepInfo = first as c2.u2_2<*>
                val controller = second as DetailController
                val labelState = third as c2.u2_2<*>
                val composer = p1 as c2.q_2
                val flags = p2 as Int
                if (composer.N(flags and 1, (flags and 3) != 2)) {
                    val title = e3.c_2.A((stepInfo.value as StepInfo).titleRes, composer)
                    val label = labelState.value as String
                    val changed = composer.f(stepInfo) or composer.h(controller)
                    var onClick = composer.K()
                    if (changed || onClick === c2.k_2.a) {
                        onClick = DispatchingClickLambda(25, controller, stepInfo)
                        composer.h0(onClick)
                    }
                    WizardViews.StepHeader(title, 0L, null, label, onClick as Function0<Unit>, composer, 0, 6)
                } else {
                    composer.Q()
                }
            }
            13 -> {
                // Kind 13 caches two lambdas. The bound toggleSelection reference is rebuilt only
                // when composer.h(viewModel) reports true or K returns c2.k_2.a. The
                // DispatchingClickLambda of kind 28 also depends on composer.f(onBack).
                val viewModel = first as SampleSelectionViewModel
                val onBack = second as Function0<Unit>
                val selectionState = third as c2.u2_2<*>
                val composer = p1 as c2.q_2
                val flags = p2 as Int
                if (composer.N(flags and 1, (flags and 3) != 2)) {
                    val state = selectionState.value as SampleSelectionState
                    val viewModelChanged = composer.h(viewModel)
                    var toggle = composer.K()
                    val empty = c2.k_2.a
                    if (viewModelChanged || toggle === empty) {
                        // Receives the view model, its class, the method name and the JVM
                        // signature string of the toggleSelection method it refers to.
                        toggle = ToggleSelectionReference(
                            1,
                            viewModel,
                            SampleSelectionViewModel::class.java,
                            "toggleSelection",
                            "toggleSelection(Lcom/evdarex/diy/service/palette/domain/model/SampleModel;)V",
                            0,
                            0
                        )
                        composer.h0(toggle)
                    }
                    val function = toggle as Function1<Any?, Unit>
                    val changed = composer.h(viewModel) or composer.f(onBack)
                    var onClick = composer.K()
                    if (changed || onClick === empty) {
                        onClick = DispatchingClickLambda(28, viewModel, onBack)
                        composer.h0(onClick)
                    }
                    // onBack goes to SampleSelection directly, and it is also captured inside the
                    // kind-28 click lambda.
                    SampleSelectionViews.SampleSelection(state, function, onBack, onClick as Function0<Unit>, composer, 0)
                } else {
                    composer.Q()
                }
            }
            14 -> {
                // Kind 14 passes the cart item and the two strings to CartItemRow in stored order.
                val cartItem = first as CartItem
                val firstText = second as String
                val secondText = third as String
                val composer = p1 as c2.q_2
                CartViews.CartItemRow(cartItem, firstText, secondText, composer, c2.x_2.E(1))
            }
            15 -> {
                // Kinds 15, 16, 24, 27 and the else branch call a screen function on the captured
                // fragment, passing the other two values unchanged.
                val fragment = first as SamplesCartFragment
                val state = second as CartUiState
                val stateHolder = third as c2.u2_2<*>
                val composer = p1 as c2.q_2
                fragment.CartScreen(state, stateHolder, composer, c2.x_2.E(1))
            }
            16 -> {
                val fragment = first as FindColorLandingFragment
                val state = second as FindColorState
                val controller = third as u6.q_2
                val composer = p1 as c2.q_2
                fragment.LandingScreen(state, controller, composer, c2.x_2.E(1))
            }
            17 -> {
                // Kind 17 passes both actions and the BannerState to com.bumptech.glide.c_2.a.
                val firstAction = first as Function0<Unit>
                val secondAction = second as Function0<Unit>
                val state = third as BannerState
                val composer = p1 as c2.q_2
                com.bumptech.glide.c_2.a(firstAction, secondAction, state, composer, c2.x_2.E(1))
            }
            18 -> {
                // Kind 18 draws a button only for a non-null label; a null label only calls
                // composer.W with its own integer before the shared composer.p(false).
                val label = first as String?
                val firstAction = second as Function0<Unit>
                val secondAction = third as Function0<Unit>
                val composer = p1 as c2.q_2
                val flags = p2 as Int
                if (composer.N(flags and 1, (flags and 3) != 2)) {
                    if (label == null) {
                        composer.W(-529909918)
                    } else {
                        composer.W(-529909917)
                        // Both actions go into a DialogActionLambda of kind 1, rebuilt when either
                        // composer.f call reports true or K returns c2.k_2.a. Its content is a
                        // TextContentLambda of kind 5 wrapping the label.
                        val changed = composer.f(firstAction) or composer.f(secondAction)
                        var onClick = composer.K()
                        if (changed || onClick === c2.k_2.a) {
                            onClick = DialogActionLambda(firstAction, secondAction, 1)
                            composer.h0(onClick)
                        }
                        z1.n3_2.k(
                            onClick as Function0<Unit>, null, false, null, null, null,
                            k2.h_2.d(-410292386, TextContentLambda(5, label), composer), composer, 805306368, 510
                        )
                    }
                    composer.p(false)
                } else {
                    composer.Q()
                }
            }
            19 -> {
                // Kind 19 formats the item's price for the current promo state. When format
                // returns null, the text falls back to R.string.free uppercased under Locale.ROOT,
                // so the casing does not depend on the device locale.
                val priceFormatter = first as PriceFormatter
                val cartItem = second as CartItem
                val promoConfig: PromoConfig = third as DefaultPromoConfig
                val composer = p1 as c2.q_2
                val flags = p2 as Int
                if (composer.N(flags and 1, (flags and 3) != 2)) {
                    var price = priceFormatter.format(cartItem.pricing.priceFor(promoConfig.isActive()))
                    if (price == null) {
                        composer.W(-1146661728)
                        price = e3.c_2.A(R.string.free, composer).uppercase(Locale.ROOT)
                        composer.p(false)
                    } else {
                        composer.W(-1146671462)
                        composer.p(false)
                    }
                    val pricing: ItemPricing = cartItem.pricing
                    // The second value is quantity times 3.95 only while the promo is active and
                    // the type is PS; quantity 2 gives 7.9. In every other case format receives
                    // null.
                    PriceRows.PriceRow(
                        price,
                        priceFormatter.format(
                            if (promoConfig.isActive() && pricing.type == ProductType.PS) pricing.quantity * 3.95 else null
                        ),
                        composer,
                        0
                    )
                } else {
                    composer.Q()
                }
            }
            20 -> {
                // The third value is passed to Options before the second, so the callback stored
                // in third becomes the first callback argument.
                val state = first as OptionsState
                val firstCallback = third as Function1<Any?, Unit>
                val secondCallback = second as Function1<Any?, Unit>
                val composer = p1 as c2.q_2
                OptionViews.Options(state, firstCallback, secondCallback, composer, c2.x_2.E(49))
            }
            21 -> {
                // Kind 21 shows a close icon button only while visibleState holds true; its
                // ClickActionLambda of kind 20 over the navigator and target state is cached like
                // the others.
                val targetState = first as c2.u2_2<*>
                val navigator = second as n3.c1_2
                val visibleState = third as c2.u2_2<*>
                val composer = p1 as c2.q_2
                val flags = p2 as Int
                if (composer.N(flags and 1, (flags and 3) != 2)) {
                    if (visibleState.value as Boolean) {
                        composer.W(291269167)
                        val changed = composer.f(targetState) or composer.h(navigator)
                        var onClick = composer.K()
                        if (changed || onClick === c2.k_2.a) {
                            onClick = ClickActionLambda(20, navigator, targetState)
                            composer.h0(onClick)
                        }
                        z1.n3_2.g(onClick as Function0<Unit>, null, false, null, OptionViews.closeIconContent, composer, 196608, 30)
                    } else {
                        // When visibleState is false, nothing is drawn; only this W call runs
                        // before the shared composer.p(false).
                        composer.W(285132717)
                    }
                    composer.p(false)
                } else {
                    composer.Q()
                }
            }
            22 -> {
                // Kind 22 hands the prompt model and both actions to e3.c_2.b in stored order.
                val prompt = first as PromptModel
                val firstAction = second as Function0<Unit>
                val secondAction = third as Function0<Unit>
                val composer = p1 as c2.q_2
                e3.c_2.b(prompt, firstAction, secondAction, composer, c2.x_2.E(1))
            }
            23 -> {
                // Kind 23 reads expanded from the card state and passes the third callback to Card
                // unchanged. It wraps the second value in an OptionActionLambda of kind 6, rebuilt
                // only when composer.f(onClickAction) reports true or K returns c2.k_2.a.
                val cardState = first as CardState
                val onChange = third as Function1<Any?, Unit>
                val onClickAction = second as Function0<Unit>
                val composer = p1 as c2.q_2
                val flags = p2 as Int
                if (composer.N(flags and 1, (flags and 3) != 2)) {
                    val expanded = cardState.expanded
                    val changed = composer.f(onClickAction)
                    var onClick = composer.K()
                    if (changed || onClick === c2.k_2.a) {
                        onClick = OptionActionLambda(6, onClickAction)
                        composer.h0(onClick)
                    }
                    CardViews.Card(cardState, expanded, onChange, onClick as Function0<Unit>, composer, 0)
                } else {
                    composer.Q()
                }
            }
            24 -> {
                val fragment = first as CustomRecommendationsViewFragment
                val text = second as String
                val bitmap = third as Bitmap
                val composer = p1 as c2.q_2
                fragment.RecommendationsScreen(text, bitmap, composer, c2.x_2.E(1))
            }
            25 -> {
                // Kind 25 passes all three actions, in stored order, to com.bumptech.glide.f_2.d.
                val firstAction = first as Function0<Unit>
                val secondAction = second as Function0<Unit>
                val thirdAction = third as Function0<Unit>
                val composer = p1 as c2.q_2
                com.bumptech.glide.f_2.d(firstAction, secondAction, thirdAction, composer, c2.x_2.E(1))
            }
            26 -> {
                // Kind 26 wraps the k2.c_2 content in TitledScaffold together with the title and
                // back action.
                val title = first as String
                val onBack = second as Function0<Unit>
                val content = third as k2.c_2
                val composer = p1 as c2.q_2
                ScaffoldViews.TitledScaffold(title, onBack, content, composer, c2.x_2.E(385))
            }
            27 -> {
                val fragment = first as SavedColorsFragment
                val state = second as FavoritesUiState
                val action = third as Function0<Unit>
                val composer = p1 as c2.q_2
                fragment.SavedColorsScreen(state, action, composer, c2.x_2.E(1))
            }
            else -> {
                // Reached for kind 28 and any value outside 0 to 27, so a mismatched first value
                // fails here with ClassCastException rather than being skipped.
                val fragment = first as CollectionGroupFragment
                val state = second as GroupState
                val callback = third as Function1<Any?, Unit>
                val composer = p1 as c2.q_2
                fragment.GroupScreen(state, callback, composer, c2.x_2.E(1))
            }
        }
        // Every branch ends here, so invoke returns Unit regardless of kind or whether the body
        // ran.
        return Unit
    }

    /**
     * Stores arguments in declaration order, unlike the first constructor, which swaps the second
     * and third.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    // marker is not used.
    constructor(first: Any?, second: Any?, third: Any?, marker: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    // marker is not used.
    constructor(first: Any?, third: Function1<*, *>, second: Function<*>, marker: Int, kind: Int) {
        // As in the first constructor, the middle argument goes to third; it must be a Function1
        // here, while the Function argument goes to second.
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }
}
