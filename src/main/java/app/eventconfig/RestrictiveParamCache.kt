package app.eventconfig

import app.appsettings.AppSettingsManager
import app.appsettings.JsonUtils
import app.belvera.BelveRa
import app.sdk.EventBus
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

object RestrictiveParamCache {

    private val configs = ArrayList<RestrictiveConfig?>()
    val processEventNames: CopyOnWriteArraySet<String> = CopyOnWriteArraySet()
    var initialized = false

    /** Returns the restrictive value configured for [paramName] of the event [name], or null. */
    fun findRestrictiveParam(name: String, paramName: String): String? {
        // While BelveRa flags this object, lookups answer null without reading configs.
        if (BelveRa.isCrashing(this)) return null
        try {
            // The return inside forEach leaves the whole function, so the first config and key
            // that match decide the result.
            configs.toList().forEach { rc -> rc?.takeIf { name == it.name }?.let { config -> config.params.keys.forEach { key -> if (paramName == key) return config.params[key] } } }
        } catch (_: Exception) {
        } catch (t: Throwable) {
            BelveRa.report(t, this)
        }
        return null
    }

    /** Rebuilds the restrictive parameter configs and the processed event names from the app settings. */
    fun loadConfig() {
        if (BelveRa.isCrashing(this)) return
        try {
            // JSON is parsed before anything is cleared, so a parse failure keeps the previous
            // configs. Events lacking "restrictive_param" are never stored, but still join
            // processEventNames when they have "process_event_name".
            AppSettingsManager.querySettings(EventBus.applicationId(), false)?.let { resp -> resp.settingsJson?.takeIf { it.isNotEmpty() }?.let { json -> val root = JSONObject(json); configs.clear(); processEventNames.clear(); root.keys().forEach { name -> root.getJSONObject(name)?.let { ev -> val rp = ev.optJSONObject("restrictive_param"); val params = HashMap<String, String>(); val cfg = RestrictiveConfig().apply { this.name = name; this.params = params }; rp?.let { cfg.params = JsonUtils.toStringMap(it); configs.add(cfg) }; if (ev.has("process_event_name")) processEventNames.add(name) } } } }
        } catch (_: Exception) {
        } catch (t: Throwable) {
            BelveRa.report(t, this)
        }
    }
}
