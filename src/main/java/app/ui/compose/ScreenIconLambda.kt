/*
 * Dispatches a two-argument call to one of several unrelated behaviours, chosen by the integer
 * given at construction. Some kinds treat the arguments as a Composer and an Int of change bits,
 * then either draw an icon or skip the group. Kinds 1 and 2 treat them as a contact address and
 * options and queue an Airship contact registration. The remaining kinds forward a Scope2 and
 * ParametersHolder to a dependency definition and return whatever it builds. Arguments are cast on
 * each call, so the caller must pass the types the chosen kind expects.
 */
package app.ui.compose

import app.contact.ContactClient
import app.contact.EmailRegistration
import app.contact.EmailRegistrationOptions
import app.contact.SmsRegistration
import app.contact.SmsRegistrationOptions
import app.coroutines3.Composer
import app.coroutines3.ComposerFlags
import app.di.parameter.ParametersHolder
import app.di.scope.Scope2
import app.material.IconComposables
import app.messages.MessageLambda
import app.privacy.PrivacyChecks
import app.resources.PainterResources
import com.bumptech.glide.f_2
import com.evdarex.diy.R
import com.evdarex.diy.color.tools.data.fifthColorToolsDefinition
import com.evdarex.diy.color.tools.data.firstColorToolsDefinition
import com.evdarex.diy.color.tools.data.fourthColorToolsDefinition
import com.evdarex.diy.color.tools.data.secondColorToolsDefinition
import com.evdarex.diy.color.tools.data.thirdColorToolsDefinition
import com.evdarex.diy.service.colors.data.eighthColorsDefinition
import com.evdarex.diy.service.colors.data.fifthColorsDefinition
import com.evdarex.diy.service.colors.data.firstColorsDefinition
import com.evdarex.diy.service.colors.data.fourthColorsDefinition
import com.evdarex.diy.service.colors.data.ninthColorsDefinition
import com.evdarex.diy.service.colors.data.secondColorsDefinition
import com.evdarex.diy.service.colors.data.seventhColorsDefinition
import com.evdarex.diy.service.colors.data.sixthColorsDefinition
import com.evdarex.diy.service.colors.data.thirdColorsDefinition
import com.evdarex.diy.service.order.data.firstOrderDefinition
import com.evdarex.diy.service.user.data.fifthUserDefinition
import com.evdarex.diy.service.user.data.firstUserDefinition
import com.evdarex.diy.service.user.data.fourthUserDefinition
import com.evdarex.diy.service.user.data.secondUserDefinition
import com.evdarex.diy.service.user.data.sixthUserDefinition
import com.evdarex.diy.service.user.data.thirdUserDefinition
import com.urbanairship.Airship
import com.urbanairship.UALog
import input.keys.StringResources

/**
 * Two-argument callback selected by [int]: composable content, contact registration
 * and dependency definitions.
 */
class ScreenIconLambda(val int: Int, b: Byte) : Function2<Any?, Any?, Any?> {

    // The single-argument form selects callback i.
    constructor(i: Int) : this(i, 0)

    /**
     * Kinds 0 to 3, 18, 26 to 28 and every unlisted value return Unit; the definition kinds return
     * the object they build.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        return when (int) {
            0 -> {
                val composer = o as Composer
                // Kind 0 ignores the second argument and passes the result of
                // updateChangedFlags(1), together with the composer, to f_2.e.
                f_2.e(ComposerFlags.updateChangedFlags(1), composer)
                Unit
            }

            1 -> {
                val address = o as String
                val options = o1 as EmailRegistrationOptions
                val contact: ContactClient = Airship.e()
                // When the privacy manager has the contact feature disabled, only a warning is
                // logged and no registration is queued or dispatched.
                if (!PrivacyChecks.isContactFeatureEnabled(contact.privacyManager)) {
                    UALog.w(null, MessageLambda(16))
                } else {
                    contact.operationQueue.add(EmailRegistration(address, options))
                    contact.jobDispatcher.dispatch()
                }
                Unit
            }

            2 -> {
                // Kind 2 mirrors kind 1 for an SMS number with SmsRegistrationOptions, logging
                // MessageLambda(15) instead of 16 when the feature is disabled.
                val msisdn = o as String
                val options = o1 as SmsRegistrationOptions
                val contact: ContactClient = Airship.e()
                if (!PrivacyChecks.isContactFeatureEnabled(contact.privacyManager)) {
                    UALog.w(null, MessageLambda(15))
                } else {
                    contact.operationQueue.add(SmsRegistration(msisdn, options))
                    contact.jobDispatcher.dispatch()
                }
                Unit
            }

            3 -> {
                val composer = o as Composer
                val i = o1 as Int
                // shouldExecute gets bit 0 of i and whether the low two bits differ from 2: i = 2
                // gives (0, false), and i = 3 gives (1, true). When it returns false the group is
                // skipped; otherwise this kind does nothing more.
                if (!composer.shouldExecute(i and 1, (i and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Kinds 4 to 17 and 19 to 25 cast the arguments to Scope2 and ParametersHolder and
            // return the definition's result unchanged; a wrong argument type throws before the
            // definition runs.
            4 -> ninthColorsDefinition(o as Scope2, o1 as ParametersHolder)
            5 -> thirdColorsDefinition(o as Scope2, o1 as ParametersHolder)
            6 -> fifthColorsDefinition(o as Scope2, o1 as ParametersHolder)
            7 -> seventhColorsDefinition(o as Scope2, o1 as ParametersHolder)
            8 -> eighthColorsDefinition(o as Scope2, o1 as ParametersHolder)
            9 -> secondColorsDefinition(o as Scope2, o1 as ParametersHolder)
            10 -> firstColorsDefinition(o as Scope2, o1 as ParametersHolder)
            11 -> fourthColorsDefinition(o as Scope2, o1 as ParametersHolder)
            12 -> sixthColorsDefinition(o as Scope2, o1 as ParametersHolder)
            13 -> secondColorToolsDefinition(o as Scope2, o1 as ParametersHolder)
            14 -> thirdColorToolsDefinition(o as Scope2, o1 as ParametersHolder)
            15 -> fifthColorToolsDefinition(o as Scope2, o1 as ParametersHolder)
            16 -> firstColorToolsDefinition(o as Scope2, o1 as ParametersHolder)
            17 -> fourthColorToolsDefinition(o as Scope2, o1 as ParametersHolder)

            // Same check-and-skip body as kind 3, kind 26 and the fallback branch.
            18 -> {
                val composer = o as Composer
                val i = o1 as Int
                if (!composer.shouldExecute(i and 1, (i and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            19 -> firstOrderDefinition(o as Scope2, o1 as ParametersHolder)
            20 -> sixthUserDefinition(o as Scope2, o1 as ParametersHolder)
            21 -> fourthUserDefinition(o as Scope2, o1 as ParametersHolder)
            22 -> firstUserDefinition(o as Scope2, o1 as ParametersHolder)
            23 -> fifthUserDefinition(o as Scope2, o1 as ParametersHolder)
            24 -> secondUserDefinition(o as Scope2, o1 as ParametersHolder)
            25 -> thirdUserDefinition(o as Scope2, o1 as ParametersHolder)

            26 -> {
                val composer = o as Composer
                val i = o1 as Int
                if (!composer.shouldExecute(i and 1, (i and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            27 -> {
                val composer = o as Composer
                val i = o1 as Int
                // Kind 27 draws the edit icon with its content description only when shouldExecute
                // is true and otherwise skips the group, unlike kinds 3, 18 and 26, which draw
                // nothing either way.
                if (composer.shouldExecute(i and 1, (i and 3) != 2)) {
                    IconComposables.Icon(
                        PainterResources.painterResource(R.drawable.ic_edit, composer, 0),
                        StringResources.stringResource(R.string.cd_favorites_edit_icon, composer),
                        null,
                        0L,
                        composer,
                        0,
                        12
                    )
                } else composer.skipToGroupEnd()
                Unit
            }

            28 -> {
                val composer = o as Composer
                val i = o1 as Int
                // Kind 28 is kind 27 with the checkmark drawable and its matching description
                // string.
                if (composer.shouldExecute(i and 1, (i and 3) != 2)) {
                    IconComposables.Icon(
                        PainterResources.painterResource(R.drawable.ic_checkmark, composer, 0),
                        StringResources.stringResource(R.string.cd_favorites_check_icon, composer),
                        null,
                        0L,
                        composer,
                        0,
                        12
                    )
                } else composer.skipToGroupEnd()
                Unit
            }

            else -> {
                // Any value above 28 or below 0 reaches this branch and gets the kind 3 behaviour
                // rather than an error.
                val composer = o as Composer
                val i = o1 as Int
                if (!composer.shouldExecute(i and 1, (i and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
