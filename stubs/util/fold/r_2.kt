// Bridge for util.fold.r_2, a name in no artifact: Compose's Modifier.
package util.fold

typealias r_2 = androidx.compose.ui.Modifier
