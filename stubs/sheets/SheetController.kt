// Bridge for a renamed library name: Material 3's bottom sheet state.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package sheets

typealias SheetController = androidx.compose.material3.SheetState
