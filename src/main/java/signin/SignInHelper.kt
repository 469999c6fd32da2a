package signin

import android.content.Context

/** What the social sign-in steps need from the app: its context. */
class SignInHelper(val context: Context)
