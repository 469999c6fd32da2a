package serialization

/** Bridge for a renamed library name: the Gson instance LaunchDarkly's values are written with. */
object GsonHolder {
    @JvmField
    val gson: com.google.gson.Gson = com.google.gson.Gson()
}
