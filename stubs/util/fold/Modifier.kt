// Bridge for util.fold.Modifier, a name in no artifact: Compose's Modifier (as util.fold.r_2).
package util.fold

typealias Modifier = androidx.compose.ui.Modifier
