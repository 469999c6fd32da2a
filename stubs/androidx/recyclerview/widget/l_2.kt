// Bridge for an obfuscated library name (app/serial2/MultiHolder.kt, app/internal/DelegatingHolder.kt):
// RecyclerView's view holder.
package androidx.recyclerview.widget

typealias l_2 = RecyclerView.ViewHolder
