package androidx.activity

/** Bridge for an obfuscated name: EdgeToEdge; a(activity) lays the activity out edge to edge. */
object r_2 {
    @JvmStatic
    fun a(activity: ComponentActivity) = activity.enableEdgeToEdge()
}
