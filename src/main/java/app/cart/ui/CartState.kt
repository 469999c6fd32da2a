package app.cart.ui

import app.scoring.Basket
import app.scoring.SelectUiModel
import com.evdarex.diy.R

/**
 * Represents the UI state for the Shopping Cart screen.
 *
 * @property samples The unified ordered list of items in the cart. Both color chips and peel-and-stick samples are stored here.
 * @property hasLoaded Indicates if the cart content has loaded.
 * @property showUSTerms Whether the US terms are shown.
 */
data class CartState(
    val samples: List<SelectUiModel>,
    val favoriteColors: List<SelectUiModel>,
    val hasSavedMoreColorsThanMax: Boolean,
    val hasLoaded: Boolean,
    val favoritesScreenPersisted: Boolean,
    override val showUSTerms: Boolean,
) : Basket {
    /** Samples in the cart that have a peel-and-stick quantity. */
    override val items: List<SelectUiModel>
    /** The exact sum of all selected samples (color chip count + peel and stick count). */
    override val count: Int

    /** Samples in the cart that have a color chip quantity. */
    val colorChipItems: List<SelectUiModel>

    /**
     * Computed field
     * The exact sum of all selected color chip quantities.
     */
    val cartCount: Int

    /**
     * Computed field
     *  The exact sum of all selected peel-and-stick quantities.
     */
    val favoritesCount: Int

    /**
     * Computed field
     * Subtotal of the peel-and-stick samples in the cart. */
    override val rate: Double

    /**
     * Computed field
     * Total price of the peel-and-stick samples in the cart. */
    override val total: Double

    /**
     * Computed field
     * String resource of the checkout button label. */
    val checkoutButtonRes: Int

    /**
     * Computed field
     * Whether at least 12 color chips are selected. */
    val isNearSampleLimit: Boolean
    /**
     * Computed field
     * Whether at least 99 peel-and-stick samples are selected. */
    val isAtSampleLimit: Boolean

    /**
     * Computed field
     * Unified state for the screen. */
    val screenState: ListViewState

    /**
     * Every derived field is set once here. copy() builds a new instance and reruns this block, so
     * the derived values always match samples.
     */
    init {
        var total = 0
        samples.forEach { uiModel ->
            total += (uiModel.peelAndStick.quantity + uiModel.colorChip.quantity)
        }
        // count adds both quantities for every sample. For example, 2 chips and 1 peel-and-stick
        // on one sample give 3.
        this.count = total
        this.colorChipItems = samples.filter { it.colorChip.quantity > 0 }
        this.items = samples.filter { it.peelAndStick.quantity > 0 }

        // Only colorChipItems are summed. Samples with a chip quantity of 0 would add nothing
        // anyway.
        var count = 0
        colorChipItems.forEach { cartModelSelect -> count += cartModelSelect.colorChip.quantity }
        this.cartCount = count
        var favoritesCount = 0
        samples.forEach { cartModelSelect -> favoritesCount += cartModelSelect.peelAndStick.quantity }
        this.favoritesCount = favoritesCount
        var rate = 0.0
        // A null price counts as 0.0, so it lowers the subtotal rather than failing.
        items.forEach { cartModelSelect ->
            rate += cartModelSelect.peelAndStick.price(super.isValid) ?: 0.0
        }
        this.rate = rate
        // total equals rate; no tax, shipping or other charge is added.
        this.total = rate
        // Checkout label only when total is above 0.0. A chips-only cart, or one whose prices are
        // all null, shows "order now".
        this.checkoutButtonRes = if (this.total > 0.0) R.string.checkout_btn else R.string.order_now_btn
        this.isNearSampleLimit = this.cartCount >= 12
        this.isAtSampleLimit = this.favoritesCount >= 99
        // Order matters: LOADING wins until hasLoaded. Any chip or peel-and-stick quantity gives
        // NON_EMPTY. Otherwise the choice is EMPTY or EMPTY_WITH_FAVORITES, depending on
        // favoriteColors.
        this.screenState = if (!hasLoaded) ListViewState.LOADING else if ((this.cartCount + this.favoritesCount) > 0) ListViewState.NON_EMPTY else if (favoriteColors.isEmpty()) ListViewState.EMPTY else ListViewState.EMPTY_WITH_FAVORITES
    }

}
