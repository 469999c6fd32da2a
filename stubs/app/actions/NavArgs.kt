package app.actions

/** Bridge for a renamed library name: androidx.navigation's NavController, as the screens hold it. */
typealias NavArgs = androidx.navigation.NavController
