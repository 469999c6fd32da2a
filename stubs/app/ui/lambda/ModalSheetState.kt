@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.lambda

/** Bridge for a renamed library name: Material 3's bottom sheet state (SheetState). */
typealias ModalSheetState = androidx.compose.material3.SheetState
