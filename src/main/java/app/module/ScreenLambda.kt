/*
 * Packs many unrelated two-argument functions into one class and picks one by a case number fixed
 * at construction. Some branches are dependency factories that take an ea0.a_2 and a ba0.a_2 and
 * call a provider. Most are composable bodies that take a composer and change flags, and three
 * compute and return insets. Because invoke returns Any?, a caller gets a Unit, an insets object
 * or a built service depending on the case it chose, and must cast the result accordingly.
 */
package app.module

import app.account3.CenteredTitle
import app.account3.SignInHeader
import app.account3.SubtitleText
import app.config.AppCheckTokenProvider
import app.passwordentry.PasswordEntryLambdas
import app.theme.AppTypography
import app.theme.ColorDefaults
import app.ui.lambda.ScreenContent
import app.verifyemail.VerifyEmailLambdas
import com.evdarex.diy.R
import com.evdarex.diy.feature.sharedui.presentation.provideDefaultHelper
import com.evdarex.diy.feature.sharedui.presentation.provideScreenViewModel
import com.evdarex.diy.feature.sharedui.presentation.provideSingletonService
import com.evdarex.diy.service.colors.domain.provideClient
import com.evdarex.diy.service.colors.domain.provideRepository
import com.evdarex.diy.service.colors.domain.provideSharedPreferencesStore
import com.evdarex.diy.service.colors.domain.provideUpdateHandler
import com.evdarex.diy.service.colors.domain.provideUpdateManager
import com.evdarex.diy.service.user.domain.createDomainService
import sample.SampleType
import tokens.TokenSource

internal class ScreenLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch invoke runs and never changes after construction, since it is a val
     * assigned only in the constructors.
     */
    private val caseId: Int

    // The argument is ignored; this constructor always selects case 3.
    constructor(caseId: Int) {
        this.caseId = 3
    }

    /**
     * The Byte parameter only tells this overload apart from the one-argument constructor; here
     * caseId is stored as given.
     */
    constructor(caseId: Int, marker: Byte) {
        this.caseId = caseId
    }

     /**
      * Each branch casts p1 and p2 itself, so passing arguments of the wrong type for the stored
      * case throws ClassCastException.
      */
     override fun `invoke`(p1: Any?, p2: Any?): Any? {
        return when (caseId) {
            // Cases 0, 14 to 16 and 18 to 22 hand both arguments to a provider function and return
            // its result unchanged; they never touch a composer.
            0 -> createDomainService(p1 as ea0.a_2, p2 as ba0.a_2)
            // Cases 1, 5 to 9, 11, 12 and 26 share this body and draw nothing. N gets bit 0 of
            // changed and whether its low two bits differ from 2, and Q runs only when N returns
            // false. For changed = 2 the arguments are 0 and false; for changed = 3 they are 1 and
            // true.
            1 -> {
                val composer = p1 as c2.q_2
                val changed = p2 as Int
                if (!composer.N(changed and 1, (changed and 3) != 2)) {
                    composer.Q()
                }
                Unit
            }
            2 -> {
                val composer = p1 as c2.q_2
                val changed = p2 as Int
                // Drawing branches reverse the test: content is emitted only when N returns true,
                // and Q is called in its place otherwise, so each call runs exactly one of the
                // two.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    CenteredTitle(R.string.verify_email_screen_title, 24f, VerifyEmailLambdas.titleContent, composer, 432, 0)
                } else {
                    composer.Q()
                }
                Unit
            }
            3 -> {
                val composer = p1 as c2.q_2
                // Ignores the change flags apart from requiring an Int and always passes the
                // converted value of 1 to ScreenContent.Content; every object built with the
                // one-argument constructor ends up here.
                p2 as Int
                ScreenContent.Content(c2.x_2.E(1), composer)
                Unit
            }
            4 -> {
                val composer = p1 as c2.q_2
                p2 as Int
                // Cases 4, 13 and 17 do the same work under different keys to W: the insets read
                // between W and p(false) are wrapped by j1.c1_2 together with 15, and that object,
                // not Unit, is returned.
                composer.W(704048464)
                val insets = z1.w_2.b(composer)
                val limitedInsets = j1.c1_2(insets, 15)
                composer.p(false)
                limitedInsets
            }
            5 -> {
                val composer = p1 as c2.q_2
                val changed = p2 as Int
                if (!composer.N(changed and 1, (changed and 3) != 2)) {
                    composer.Q()
                }
                Unit
            }
            6 -> {
                val composer = p1 as c2.q_2
                val changed = p2 as Int
                if (!composer.N(changed and 1, (changed and 3) != 2)) {
                    composer.Q()
                }
                Unit
            }
            7 -> {
                val composer = p1 as c2.q_2
                val changed = p2 as Int
                if (!composer.N(changed and 1, (changed and 3) != 2)) {
                    composer.Q()
                }
                Unit
            }
            8 -> {
                val composer = p1 as c2.q_2
                val changed = p2 as Int
                if (!composer.N(changed and 1, (changed and 3) != 2)) {
                    composer.Q()
                }
                Unit
            }
            9 -> {
                val composer = p1 as c2.q_2
                val changed = p2 as Int
                if (!composer.N(changed and 1, (changed and 3) != 2)) {
                    composer.Q()
                }
                Unit
            }
            10 -> {
                val composer = p1 as c2.q_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // The text is resolved from a string resource inside the composition and drawn
                    // by z1.k6_2.b, with a style built by x3.q0_2.a from AppTypography.j,
                    // ColorDefaults.SubtitleColor and the values made from 14, 20 and 0.25.
                    val text = e3.c_2.A(R.string.remove_saved_colors_confirmation_sub_title, composer)
                    val baseStyle = AppTypography.j
                    val fontSize = a50.a_2.m(14)
                    val lineHeight = a50.a_2.m(20)
                    val letterSpacing = a50.a_2.l(0.25)
                    z1.k6_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        x3.q0_2.a(baseStyle, ColorDefaults.SubtitleColor, fontSize, null, null, null, letterSpacing, 0, lineHeight, null, 0, 16646012),
                        composer, 0, 0, 65534)
                } else {
                    composer.Q()
                }
                Unit
            }
            11 -> {
                val composer = p1 as c2.q_2
                val changed = p2 as Int
                if (!composer.N(changed and 1, (changed and 3) != 2)) {
                    composer.Q()
                }
                Unit
            }
            12 -> {
                val composer = p1 as c2.q_2
                val changed = p2 as Int
                if (!composer.N(changed and 1, (changed and 3) != 2)) {
                    composer.Q()
                }
                Unit
            }
            13 -> {
                val composer = p1 as c2.q_2
                p2 as Int
                composer.W(1762888369)
                val insets = z1.w_2.b(composer)
                val limitedInsets = j1.c1_2(insets, 15)
                composer.p(false)
                limitedInsets
            }
            14 -> provideScreenViewModel(p1 as ea0.a_2, p2 as ba0.a_2)
            15 -> provideSingletonService(p1 as ea0.a_2, p2 as ba0.a_2)
            16 -> provideDefaultHelper(p1 as ea0.a_2, p2 as ba0.a_2)
            17 -> {
                val composer = p1 as c2.q_2
                p2 as Int
                composer.W(999913370)
                val insets = z1.w_2.b(composer)
                val limitedInsets = j1.c1_2(insets, 15)
                composer.p(false)
                limitedInsets
            }
            18 -> provideSharedPreferencesStore(p1 as ea0.a_2, p2 as ba0.a_2)
            19 -> provideUpdateManager(p1 as ea0.a_2, p2 as ba0.a_2)
            20 -> provideClient(p1 as ea0.a_2, p2 as ba0.a_2)
            21 -> provideRepository(p1 as ea0.a_2, p2 as ba0.a_2)
            22 -> provideUpdateHandler(p1 as ea0.a_2, p2 as ba0.a_2)
            23 -> {
                val composer = p1 as c2.q_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    SignInHeader(R.string.login_and_security_screen_title, composer, 0)
                } else {
                    composer.Q()
                }
                Unit
            }
            24 -> {
                val composer = p1 as c2.q_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    z1.n3_2.f(null, 1, ColorDefaults.AccentColor, composer, 48, 1)
                } else {
                    composer.Q()
                }
                Unit
            }
            25 -> {
                val composer = p1 as c2.q_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    CenteredTitle(R.string.sign_in_entry_screen_title, 0.0f, null, composer, 0, 6)
                } else {
                    composer.Q()
                }
                Unit
            }
            26 -> {
                val composer = p1 as c2.q_2
                val changed = p2 as Int
                if (!composer.N(changed and 1, (changed and 3) != 2)) {
                    composer.Q()
                }
                Unit
            }
            27 -> {
                val composer = p1 as c2.q_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // The subtitle string is resolved with e3.c_2.A before SubtitleText receives
                    // it, whereas the CenteredTitle and SignInHeader branches pass a bare resource
                    // id.
                    SubtitleText(e3.c_2.A(R.string.password_entry_sub_title, composer), 0.0f, composer, 0, 2)
                } else {
                    composer.Q()
                }
                Unit
            }
            28 -> {
                val composer = p1 as c2.q_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // Same CenteredTitle call shape as the verify email case, but with the
                    // password entry title, 0.0f and PasswordEntryLambdas.titleContent.
                    CenteredTitle(R.string.password_entry_screen_title, 0.0f, PasswordEntryLambdas.titleContent, composer, 384, 2)
                } else {
                    composer.Q()
                }
                Unit
            }
            else -> {
                // Any caseId outside 0 to 28 builds an AppCheckTokenProvider from a SampleType and
                // a TokenSource fetched from the scope with a(null, null, class); p2 is only cast.
                val scope = p1 as ea0.a_2
                p2 as ba0.a_2
                AppCheckTokenProvider(
                    scope.a(null, null, SampleType::class) as SampleType,
                    scope.a(null, null, TokenSource::class) as TokenSource
                )
            }
        }
    }
}
