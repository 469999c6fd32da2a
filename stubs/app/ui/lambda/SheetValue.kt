@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.lambda

/** Bridge for a renamed library name: Material 3's bottom sheet SheetValue. */
typealias SheetValue = androidx.compose.material3.SheetValue
