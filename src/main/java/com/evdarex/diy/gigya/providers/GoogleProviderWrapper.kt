/*
 * Subclasses GoogleSignInProvider unchanged, passing the Android Context straight through.
 */
package com.evdarex.diy.gigya.providers

import android.content.Context
import signin.GoogleSignInProvider

class GoogleProviderWrapper(context: Context) : GoogleSignInProvider(context)
