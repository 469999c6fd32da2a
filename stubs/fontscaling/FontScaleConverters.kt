// Bridge for a renamed library name: Compose's font scale converter table (served).
package fontscaling

typealias FontScaleConverters = androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
