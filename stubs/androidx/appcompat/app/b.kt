// Bridge for an obfuscated name: b is appcompat's ToolbarActionBar (package-private there) as its menu
// callback sees it: the bar's toolbar (a) and the window callback it tells of panels (b).
package androidx.appcompat.app

import android.view.Window
import androidx.appcompat.widget.DecorToolbar

class b(@JvmField val a: DecorToolbar, @JvmField val b: Window.Callback)
