/*
 * React Native module that relays calls from JavaScript to a BridgeDelegate, converting React
 * bridge types into the delegate's Kotlin types. Each handler returns silently when a required
 * argument or the delegate is missing, so events that arrive before setDelegate are dropped.
 * Double indexes are truncated to Int. Error and scene maps are parsed into AppletError and
 * ProcessedScene, and a failed parse is logged rather than thrown. getFlags works in the other
 * direction, copying the delegate's flags into a WritableMap.
 */
package com.seltatra.appletsnative

import applets.AppletsError as AppletError
import applets.SampleType as AppletErrorType
import applets.ProcessedScene
import applets.SceneType
import bridge.BridgeDelegate
import applets.bridge.BridgeMarker
import applets.bridge.NativeAppletsHolder
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap

@ReactModule(name = NativeAppletsBridgeModule.NAME)
class NativeAppletsBridgeModule(reactContext: ReactApplicationContext) :
  NativeAppletsBridgeSpec(reactContext) {
    
    val emitter: BridgeMarker = NativeAppletsHolder(this)
    /**
     * Stays null until setDelegate is called; until then getFlags returns an empty map and each
     * handle method stops before reaching the delegate.
     */
    private var delegate: BridgeDelegate? = null
    
    override fun getName(): String {
        return NAME
    }
    
    fun setDelegate(newDelegate: BridgeDelegate) {
        this.delegate = newDelegate
    }
    
    override fun getFlags(): WritableMap {
        val realDelegate = delegate ?: return Arguments.createMap()
        val flags = realDelegate.getFlags()
        val map = Arguments.createMap()
        // Only String, Boolean and null values are copied, keyed by the flag key's rawValue. Any
        // other type is logged and left out, so a flag holding the Int 3 would be missing from the
        // map.
        flags.forEach { entry ->
            when (val value = entry.value) {
                is String -> map.putString(entry.key.rawValue, value)
                is Boolean -> map.putBoolean(entry.key.rawValue, value)
                null -> map.putNull(entry.key.rawValue)
                else -> {
                    AppletsFlags.tag.error(
                        "AppletsFlags: Flag ${entry.key.rawValue} has a bad value: $value \n" +
                          "Supported values are String or Boolean."
                    )
                }
            }
        }
        return map
    }
    
    // API
    
    override fun handleIndexChanged(componentID: String?, index: Double) {
        val realComponentID = componentID ?: return
        val realDelegate = delegate ?: return
        // The index arrives as a JavaScript number (a Double); toInt truncates toward zero, so 2.9
        // becomes 2.
        realDelegate.handleIndexChanged(realComponentID, index.toInt())
    }
    
    override fun handleSegmentSelected(componentID: String?, index: Double, segmentID: String?) {
        val realComponentID = componentID ?: return
        val realDelegate = delegate ?: return
        realDelegate.handleSegmentSelected(realComponentID, index.toInt(), segmentID)
    }
    
    override fun handleTintedImageAvailable(componentID: String?, index: Double, available: Boolean) {
        val realComponentID = componentID ?: return
        val realDelegate = delegate ?: return
        realDelegate.handleTintedImageAvailable(realComponentID, index.toInt(), available)
    }
    
    override fun handleTintedImageSaved(componentID: String?, index: Double, success: Boolean, message: String?) {
        val realComponentID = componentID ?: return
        val realDelegate = delegate ?: return
        // The delegate takes message before success, the reverse of this method's parameter order.
        realDelegate.handleTintedImageSaved(realComponentID, index.toInt(), message, success)
    }
    
    override fun handleError(componentID: String?, payload: ReadableMap?) {
        val realComponentID = componentID ?: return
        val realPayload = payload ?: return
        // code and message are required; status is optional and becomes null when it is absent or
        // explicitly null. A missing field, a wrongly typed value or any exception from fromValue
        // lands in the catch, and the error is dropped after logging.
        val error = try {
            AppletError(
              code = AppletErrorType.fromValue(payload.getString("code") ?: throw IllegalArgumentException("code is required")),
              status = if (payload.hasKey("status") && !payload.isNull("status")) payload.getInt("status") else null,
              message = payload.getString("message") ?: throw IllegalArgumentException("message is required"),
            )
        } catch (e: Throwable) {
            AppletsFlags.tag.error("Unable to parse AppletsError from readable map! ${e.message}")
            null
        }
        // A parsed error is logged before the delegate check, so it is logged even when no
        // delegate is set.
        if (error != null) {
            AppletsFlags.tag.error("handleError: componentID $realComponentID code: ${error.code.rawValue} status: ${error.status ?: "null"} message: ${error.message}")
            val realDelegate = delegate ?: return
            realDelegate.handleError(realComponentID, error)
        }
    }
    
    override fun handleColorSuggestions(colors: ReadableArray?) {
        // A null array yields an empty list and null entries are skipped, so the delegate always
        // receives a list, possibly an empty one.
        val mappedColors = mutableListOf<String>()
        for (i in 0 until (colors?.size() ?: 0)) {
            val color = colors?.getString(i)
            if (color != null) {
                mappedColors.add(color)
            }
        }
        val realDelegate = delegate ?: return
        realDelegate.handleColorSuggestions(mappedColors)
    }
    
    override fun handleSceneProcessed(componentID: String?, index: Double, payload: ReadableMap?) {
        val realComponentID = componentID ?: return
        val realPayload = payload ?: return
        // type, segments and id are required, and every segment must be a non-null string. Any
        // failure logs and returns without calling the delegate.
        val scene = try {
            val type = payload.getString("type") ?: throw IllegalArgumentException("type is required")
            val segmentArr = payload.getArray("segments") ?: throw IllegalArgumentException("segments is required")
            val segments = mutableListOf<String>()
            for (i in 0 until segmentArr.size()) {
                val segment = segmentArr.getString(i)
                if (segment == null) {
                    throw IllegalArgumentException("segments array is not a string at index $i")
                }
                segments.add(segment)
            }
            val id = payload.getString("id") ?: throw IllegalArgumentException("id is required")
            
            ProcessedScene(
              sceneID = id,
              sceneType = if (type == "Interior") SceneType.Interior else SceneType.Exterior,
              segments = ArrayList(segments),
            )
        } catch (e: Exception) {
            AppletsFlags.tag.error("Unable to parse ProcessedScene from readable map! ${e.message}")
            null
        } ?: return
        
        val realDelegate = delegate ?: return
        realDelegate.handleProcessedScene(
          componentID = realComponentID,
          index = index.toInt(),
          scene = scene,
        )
    }
    
    companion object {
        const val NAME = "NativeAppletsBridge"
    }
}
