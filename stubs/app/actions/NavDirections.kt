package app.actions

/** Bridge for a renamed library name: androidx.navigation's NavDirections (an action id and its arguments). */
interface NavDirections : androidx.navigation.NavDirections
