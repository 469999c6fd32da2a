// Stand-in for an obfuscated SDK's view match (com/bumptech/glide/d_2.kt's k): the view and its dotted index.
package ne

import android.view.View

data class e_2(val view: View, val index: String)
