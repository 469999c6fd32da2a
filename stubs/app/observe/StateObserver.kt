// Bridge for a renamed library name: StateObserver is CameraX's observable's observer (l1_2).
package app.observe

typealias StateObserver = androidx.camera.core.impl.l1_2
