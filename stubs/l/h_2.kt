package l

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/** Bridge for an obfuscated name: an AppCompatActivity that sets the given layout as its content. */
open class h_2(@LayoutRes contentLayoutId: Int) : AppCompatActivity(contentLayoutId)
