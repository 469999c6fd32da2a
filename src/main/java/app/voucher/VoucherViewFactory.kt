/*
 * Builds the voucher view that matches a requested view type, using the given context.
 */
package app.voucher

import android.content.Context
import app.address.ComponentView
import app.address.ViewBinderFactory
import app.address.ViewFactoryProvider
import app.voucherviews.SimpleVoucherView
import app.voucherviews.VoucherDialog

/**
 * Implementation of [ViewFactoryProvider] for the voucher component.
 */
object VoucherViewFactory : ViewFactoryProvider {
    override fun createViewWithContext(viewType: ViewBinderFactory, context: Context): ComponentView {
        // Only SIMPLE_VOUCHER and FULL_VOUCHER are matched; any other type throws, so new voucher
        // view types need a branch here.
        return when (viewType) {
            VoucherViewType.SIMPLE_VOUCHER -> SimpleVoucherView(context)
            VoucherViewType.FULL_VOUCHER -> VoucherDialog(context)
            else -> throw IllegalArgumentException("Unsupported view type")
        }
    }
}
