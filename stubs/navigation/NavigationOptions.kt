// Bridge for a renamed library name: Navigation's NavOptions (served).
package navigation

typealias NavigationOptions = androidx.navigation.NavOptions
