/*
 * A single callable acts as a lazy factory for many screens, and the integer branch fixed at
 * construction chooses both the fragment type the owner is cast to and the view model class
 * requested. For view model branches, each call runs the stored provider function to get a
 * ViewModelStoreOwner. It then hands that owner's store, the fragment's default creation extras
 * and ModifierCompat.scopeOf of the fragment to resolveViewModel and returns the result. Branch
 * 19, built by the second constructor, reuses the same two fields for a frame reader and its
 * handler, runs a read loop and returns Unit. The fields never change after construction, so every
 * call on one instance takes the same branch.
 */
package login

import account.AccountHeaderViewModel
import account.AccountSummaryViewModel
import accountlanding.AccountLandingViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.state.BaseFragment
import cart.SamplesCartViewModel
import checkout.CheckoutCartViewModel
import checkout.ConsolidatedCheckoutViewModel
import contact.CheckoutContactViewModel
import findcolor.FindColorLandingViewModel
import home.HomeCarouselViewModel
import home.HomeLandingViewModel
import home.HomeListViewModel
import http2.ErrorCode
import http2.FrameReader
import http2.ReaderHandler
import account.security.ChangeEmailViewModel
import account.security.ChangePasswordViewModel
import account.security.DeleteAccountViewModel
import account.security.VerifyEmailChangeViewModel
import app.notifications.NotificationsViewModel
import payment.CheckoutPaymentViewModel
import profile.EditProfileDetailsViewModel
import profile.LinkProfileViewModel
import profile.ProfileViewModel
import recommendations.CustomRecommendationsLandingViewModel
import recommendations.CustomRecommendationsViewModel
import app.parcel.util.ModifierCompat
import app.address.ui.CheckoutShippingViewModel
import util.closeQuietly
import viewmodel.resolveViewModel
import com.evdarex.diy.account.manager.presentation.login.LoginAndSecurityFragment
import com.evdarex.diy.account.manager.presentation.login.LoginEntryFragment
import com.evdarex.diy.account.manager.presentation.login.PasswordEntryFragment
import com.evdarex.diy.account.manager.presentation.manage.ChangeEmailFragment
import com.evdarex.diy.account.manager.presentation.manage.ChangePasswordFragment
import com.evdarex.diy.account.manager.presentation.manage.DeleteAccountFragment
import com.evdarex.diy.account.manager.presentation.manage.VerifyEmailChangeFragment
import com.evdarex.diy.account.manager.presentation.notifications.NotificationsFragment
import com.evdarex.diy.account.manager.presentation.profile.EditProfileDetailsFragment
import com.evdarex.diy.account.manager.presentation.profile.LinkProfileFragment
import com.evdarex.diy.account.manager.presentation.profile.ProfileFragment
import com.evdarex.diy.feature.account.tab.presentation.screen.landing.AccountLandingViewFragment
import com.evdarex.diy.feature.cart.presentation.cart.SamplesCartFragment
import com.evdarex.diy.feature.cart.presentation.checkout.ConsolidatedCheckoutFragment
import com.evdarex.diy.feature.findcolor.presentation.screen.landingscreen.FindColorLandingFragment
import com.evdarex.diy.feature.home.presentation.screen.HomeLandingFragment
import com.evdarex.diy.feature.recommendations.presentation.recommendations.CustomRecommendationsLandingFragment
import com.evdarex.diy.feature.recommendations.presentation.recommendations.CustomRecommendationsViewFragment
import java.io.IOException

/**
 * Resolves the view model selected by [branch] for the fragment in [owner], using the
 * store of the owner produced by [provider]. Branch 19 instead reads HTTP/2 frames from
 * [owner] until the stream ends and then closes the connection in [provider].
 */
class ViewModelFactory : () -> Any? {
    /**
     * Selects the case in invoke: values 0 to 18 and 20 to 28 each name one view model, 19 reads
     * frames, and any other value, negative or above 28, falls to the else case and requests
     * CustomRecommendationsViewModel from a CustomRecommendationsViewFragment.
     */
    @JvmField val branch: Int
    /**
     * Holds either a function returning the ViewModelStoreOwner whose store is used, or, for
     * branch 19, the ReaderHandler; it is typed Any so one field serves both uses.
     */
    @JvmField val provider: Any
    /**
     * Holds the fragment that supplies creation extras and scope, or, for branch 19, the
     * FrameReader; the casts happen only inside invoke, so a type that does not match the branch
     * fails with ClassCastException when invoked, not when constructed.
     */
    @JvmField val owner: Any

    /**
     * The branch must match the fragment's concrete type; for example, branch 3 or 4 requires a
     * PasswordEntryFragment. Passing 19 here would make invoke cast this fragment to FrameReader.
     */
    constructor(owner: BaseFragment, provider: () -> Any?, branch: Int) {
        this.branch = branch
        this.owner = owner
        this.provider = provider
    }

    /**
     * The handler goes into provider and the reader into owner, the same slots that branch 19
     * reads back in invoke.
     */
    constructor(handler: ReaderHandler, reader: FrameReader) {
        branch = 19
        provider = handler
        owner = reader
    }

    /**
     * The provider function runs anew on every call rather than once at construction, so the store
     * used is whatever it returns at that moment.
     */
    override fun invoke(): Any? = when (branch) {
        // All view model branches follow this pattern: cast owner to the expected fragment, view
        // it as Fragment for defaultViewModelCreationExtras, call provider and cast its result to
        // ViewModelStoreOwner, and pass null as the third argument.
        0 -> (owner as LoginAndSecurityFragment).let { fragment: Fragment -> resolveViewModel(LoginAndSecurityViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        1 -> (owner as LoginEntryFragment).let { fragment: Fragment -> resolveViewModel(LoginEntryViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        // This branch uses the same LoginEntryFragment as branch 1 but asks for a different class,
        // so one fragment can hold two factories that differ only in branch.
        2 -> (owner as LoginEntryFragment).let { fragment: Fragment -> resolveViewModel(LoginViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        3 -> (owner as PasswordEntryFragment).let { fragment: Fragment -> resolveViewModel(PasswordEntryViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        // SharedAuthViewModel is also requested by branch 15 from LinkProfileFragment, and which
        // instance each gets depends on the store the respective provider returns.
        4 -> (owner as PasswordEntryFragment).let { fragment: Fragment -> resolveViewModel(SharedAuthViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        5 -> (owner as ChangeEmailFragment).let { fragment: Fragment -> resolveViewModel(ChangeEmailViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        6 -> (owner as ChangePasswordFragment).let { fragment: Fragment -> resolveViewModel(ChangePasswordViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        7 -> (owner as DeleteAccountFragment).let { fragment: Fragment -> resolveViewModel(DeleteAccountViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        8 -> (owner as VerifyEmailChangeFragment).let { fragment: Fragment -> resolveViewModel(VerifyEmailChangeViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        9 -> (owner as NotificationsFragment).let { fragment: Fragment -> resolveViewModel(NotificationsViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        // Branches 10, 11 and 12 all take an AccountLandingViewFragment and differ only in the
        // view model class.
        10 -> (owner as AccountLandingViewFragment).let { fragment: Fragment -> resolveViewModel(AccountLandingViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        11 -> (owner as AccountLandingViewFragment).let { fragment: Fragment -> resolveViewModel(AccountSummaryViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        12 -> (owner as AccountLandingViewFragment).let { fragment: Fragment -> resolveViewModel(AccountHeaderViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        13 -> (owner as EditProfileDetailsFragment).let { fragment: Fragment -> resolveViewModel(EditProfileDetailsViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        14 -> (owner as LinkProfileFragment).let { fragment: Fragment -> resolveViewModel(LinkProfileViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        15 -> (owner as LinkProfileFragment).let { fragment: Fragment -> resolveViewModel(SharedAuthViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        16 -> (owner as ProfileFragment).let { fragment: Fragment -> resolveViewModel(ProfileViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        17 -> (owner as SamplesCartFragment).let { fragment: Fragment -> resolveViewModel(SamplesCartViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        18 -> (owner as FindColorLandingFragment).let { fragment: Fragment -> resolveViewModel(FindColorLandingViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        // This branch reads frames into the handler until the input ends, then always closes the
        // handler with codes that record how reading stopped, and closes the reader.
        19 -> {
            val handler = provider as ReaderHandler
            val reader = owner as FrameReader
            // Both codes start as INTERNAL_ERROR so that a throwable which is not an IOException
            // still reaches the finally block with INTERNAL_ERROR set before it propagates.
            var connectionErrorCode = ErrorCode.INTERNAL_ERROR
            var streamErrorCode = ErrorCode.INTERNAL_ERROR
            var errorException: IOException? = null
            try {
                // The first read passes true to demand the opening SETTINGS frame, and a false
                // result is turned into an IOException so it takes the same PROTOCOL_ERROR path as
                // a malformed frame.
                if (!reader.nextFrame(true, handler)) throw IOException("Required SETTINGS preface not received")
                // Each nextFrame call hands one frame to the handler, and the loop ends when it
                // returns false.
                while (reader.nextFrame(false, handler)) { Unit }
                // Reaching here means the input ended normally, so the connection closes with
                // NO_ERROR while streams still open are told CANCEL.
                connectionErrorCode = ErrorCode.NO_ERROR
                streamErrorCode = ErrorCode.CANCEL
            } catch (e: IOException) {
                // Any IOException, including the missing-preface case above, sets PROTOCOL_ERROR
                // for both connection and streams and keeps the exception to pass to the handler.
                connectionErrorCode = ErrorCode.PROTOCOL_ERROR
                streamErrorCode = ErrorCode.PROTOCOL_ERROR
                errorException = e
            } finally {
                // Runs on success, on IOException and on any other throwable, and the handler is
                // closed before the reader.
                handler.close(connectionErrorCode, streamErrorCode, errorException)
                // The reader is closed last, whatever outcome the codes above record.
                reader.closeQuietly()
            }
            // Gives this branch a value so the when expression has a result; callers of branch 19
            // receive Unit.
            Unit
        }
        // Branches 20 to 24 each request a different view model from the same
        // ConsolidatedCheckoutFragment, so that screen needs five factory instances.
        20 -> (owner as ConsolidatedCheckoutFragment).let { fragment: Fragment -> resolveViewModel(ConsolidatedCheckoutViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        21 -> (owner as ConsolidatedCheckoutFragment).let { fragment: Fragment -> resolveViewModel(CheckoutCartViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        22 -> (owner as ConsolidatedCheckoutFragment).let { fragment: Fragment -> resolveViewModel(CheckoutContactViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        23 -> (owner as ConsolidatedCheckoutFragment).let { fragment: Fragment -> resolveViewModel(CheckoutShippingViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        24 -> (owner as ConsolidatedCheckoutFragment).let { fragment: Fragment -> resolveViewModel(CheckoutPaymentViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        25 -> (owner as HomeLandingFragment).let { fragment: Fragment -> resolveViewModel(HomeLandingViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        // Branches 25 to 27 share HomeLandingFragment and differ only in the view model class.
        26 -> (owner as HomeLandingFragment).let { fragment: Fragment -> resolveViewModel(HomeCarouselViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        27 -> (owner as HomeLandingFragment).let { fragment: Fragment -> resolveViewModel(HomeListViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        // Branch 28 is the last explicit case, and any branch value not listed reaches the else
        // case that follows.
        28 -> (owner as CustomRecommendationsLandingFragment).let { fragment: Fragment -> resolveViewModel(CustomRecommendationsLandingViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
        else -> (owner as CustomRecommendationsViewFragment).let { fragment: Fragment -> resolveViewModel(CustomRecommendationsViewModel::class, ((provider as () -> Any?)() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, ModifierCompat.scopeOf(fragment)) }
    }
}
