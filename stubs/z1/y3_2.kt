@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

// Bridge for an obfuscated name (app/account/SwitchFunction.kt): Material 3's bottom sheet SheetValue
// (app.ui.lambda.SheetValue).
package z1

typealias y3_2 = app.ui.lambda.SheetValue
