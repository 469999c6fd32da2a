// Bridge for an obfuscated name in CameraX's view package (t0): k_2 is its PreviewView.
package t0

typealias k_2 = androidx.camera.view.PreviewView
