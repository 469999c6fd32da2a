package app.colors

import android.content.Context
import app.forms2.Links
import com.evdarex.diy.R

// The legal pages the account and settings screens link to.

fun openPrivacyPolicy(context: Context) = Links.openUrl(context, R.string.privacy_policy_url)

fun openTermsOfUse(context: Context) = Links.openUrl(context, R.string.terms_of_use_url)

fun openDoNotSell(context: Context) = Links.openUrl(context, R.string.do_not_sell_url)

fun openCookiesAndTracking(context: Context) = Links.openUrl(context, R.string.cookies_url)
