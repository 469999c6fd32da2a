// Bridge for an obfuscated name: b is appcompat's toolbar action bar as its menu callback reads it: the
// toolbar's wrapper (a) and the window's callback (b), both the real library's.
package androidx.appcompat.app

import android.view.Window
import androidx.appcompat.widget.ToolbarWidgetWrapper

class b(@JvmField val a: ToolbarWidgetWrapper, @JvmField val b: Window.Callback)
