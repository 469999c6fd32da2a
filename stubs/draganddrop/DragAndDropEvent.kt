// Bridge for a renamed library name: Compose's drag and drop event (served).
package draganddrop

typealias DragAndDropEvent = androidx.compose.ui.draganddrop.DragAndDropEvent
