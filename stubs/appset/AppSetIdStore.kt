// Stand-in for Play services' local app set ID store (internal to play-services-appset) under the
// renamed name app/holder2/ObjectHolder.kt falls back to: one ID for this app, kept in its preferences.
package appset

import android.content.Context
import com.google.android.gms.appset.AppSetIdInfo
import java.util.UUID

class AppSetIdStore(private val context: Context) {
    fun appSetIdInfo(): AppSetIdInfo {
        val prefs = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
        val id = prefs.getString("app_set_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("app_set_id", it).apply()
        }
        return AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP)
    }

    companion object {
        /** The process-wide store; callers create it under the class lock. */
        @JvmStatic
        var instance: AppSetIdStore? = null
    }
}
