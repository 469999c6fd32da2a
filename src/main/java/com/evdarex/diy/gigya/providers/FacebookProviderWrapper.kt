/*
 * Subclasses FacebookProvider unchanged, passing the Android Context straight through.
 */
package com.evdarex.diy.gigya.providers

import android.content.Context
import facebooklogin.FacebookProvider

class FacebookProviderWrapper(context: Context) : FacebookProvider(context)
