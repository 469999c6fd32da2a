// Bridge for a renamed library name (app/holder2/ObjectHolder.kt, text/selection/StackMeasurePolicy.java):
// Compose UI's MeasurePolicy.
package app.functions

typealias MeasurePolicy = androidx.compose.ui.layout.MeasurePolicy
