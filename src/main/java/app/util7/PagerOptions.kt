package app.util7

import androidx.navigation.NavOptions

// Moved from SharedHelpers.kt (left out); NavigationOptions(false, false, delay, true, false, -1, -1, -1, -1)
// is NavOptions with the back stack popped up to and including [delay].
fun createPagerOptions(delay: Int): NavOptions =
    NavOptions.Builder().setPopUpTo(delay, true).build()
