/*
 * Connects a React Native JavaScript layer to native code in both directions. Methods marked
 * @ReactMethod receive maps or strings from JavaScript and write them into three
 * MutableStateFlows, which native code reads through the getters. The emit methods go the other
 * way: they wrap a payload with b2_2.w and pass it to emitDataFrom, which sends it through
 * RCTDeviceEventEmitter. Sending needs ReactContextHolder.reactContext to be set first; while it
 * is null, events are silently dropped.
 */
package com.evdarex.gadgets

import model.ActiveColorPayload
import model.ColorInfo
import model.GadgetEventType
import model.GadgetsState
import model.ImageDataPayload
import model.ReactContextHolder
import model.ResizePayload
import model.SelectedColorPayload
import model.TintingData
import logging.DebugLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import shared.ImageUploadPayload
import com.facebook.react.bridge.BaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.b2_2

/**
 * JavaScript looks the module up by this name, so it must stay equal to the string returned by
 * getName.
 */
@ReactModule(name = "ReactBridge")
object ReactBridge : BaseJavaModule() {

    /**
     * Holds the one shared gadget state. It starts with empty-string tinting paths, no active
     * color and no suggestions. Every change goes through update, which copies the state and
     * retries if another thread wrote first.
     */
    private val gadgetsData = MutableStateFlow(
        GadgetsState(
            TintingData("", "", "", ""),
            null,
            emptyList()
        )
    )


    /**
     * Holds the latest base64 snapshot, starting empty. A StateFlow skips values equal to the
     * current one, so sending the same string twice notifies collectors only once.
     */
    private val gadgetsTintedSnapshot:MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Has the same equality rule: a repeated identical error type does not reach collectors a
     * second time.
     */
    private val gadgetsErrorListener:MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Returns the mutable flow itself, so any caller can also write to it.
     */
    fun getGadgetsErrorListener() = gadgetsErrorListener

    fun getGadgetsTintedSnapshot() = gadgetsTintedSnapshot
    fun getGadgetsData():MutableStateFlow<GadgetsState> {
        return gadgetsData
    }

    /**
     * These keys are the field names JavaScript uses in the maps it sends.
     */
    private const val ACTIVE_COLOR = "activeColor"
    private const val COLOR_RECS = "color_recs"
    private const val ORIG_PATH = "orig_path"
    private const val TINTED_PATH = "tinted_path"
    private const val MASK_PATH = "mask_path"
    private const val TINTED_ID = "tinted_id"
    private const val WIDTH = "width"
    private const val HEIGHT = "height"


    override fun getName(): String {
        return "ReactBridge"
    }


    @ReactMethod
    fun handleError(errorType:String){
        gadgetsErrorListener.update { errorType }
    }


    @ReactMethod
    fun handleNewTintingData(tintingData: ReadableMap) {
        // toHashMap turns nested maps into HashMap and arrays into ArrayList, and JavaScript
        // numbers arrive as Double. A missing key gives null, and null.toString() gives the text
        // "null", so that text ends up in TintingData instead of an empty string.
        val responseArgMap = tintingData.toHashMap()
        // The TintingData arguments are in this order: mask path, original path, tinted id, tinted
        // path.
        G1_2.A(
            gadgetsData,
            TintingData(
                responseArgMap[MASK_PATH].toString(),
                responseArgMap[ORIG_PATH].toString(),
                responseArgMap[TINTED_ID].toString(),
                responseArgMap[TINTED_PATH].toString()
            )
        )
        for (entry in responseArgMap) {
            entry.key.toString()
            DebugLog.log(250, entry.value.toString())
        }
    }

    @ReactMethod
    fun handleActiveSceneColor(activeColor:ReadableMap) {
        // A missing or null activeColor key gives null. A value that is not a map throws
        // ClassCastException before the state changes.
        val activeColor = activeColor.toHashMap()[ACTIVE_COLOR] as HashMap<String, Any?>?
        gadgetsData.update { state ->
            state.copy(
                activeColor = if (activeColor.isNullOrEmpty()) {
                    // A null or empty map clears the active color instead of keeping the old one.
                    null
                } else {
                    // Each missing field falls back to a default: "" for strings, false for
                    // booleans, -1 for numbers and an empty list for lists. Doubles are cut down
                    // by toInt, so 127.9 becomes 127. The JavaScript key filter_id fills filterId.
                    // A null entry inside lab or the string lists throws.
                    ColorInfo(
                        hex = activeColor["hex"] as String? ?: "",
                        storeStripLocator = activeColor["storeStripLocator"] as String?
                            ?: "",
                        isExterior = activeColor["isExterior"] as Boolean? ?: false,
                        colorNumber = activeColor["colorNumber"] as String? ?: "",
                        isInterior = activeColor["isInterior"] as Boolean? ?: false,
                        filterId = activeColor["filter_id"] as String? ?: "",
                        brandKey = activeColor["brandKey"] as String? ?: "",
                        cssrgb = activeColor["cssrgb"] as String? ?: "",

                        rgb = (activeColor["rgb"] as Double?)?.toInt() ?: -1,
                        red = (activeColor["red"] as Double?)?.toInt() ?: -1,
                        green = (activeColor["green"] as Double?)?.toInt() ?: -1,
                        blue = (activeColor["blue"] as Double?)?.toInt() ?: -1,
                        lightness = (activeColor["lightness"] as Double?)?.toInt()?: -1,
                        lab = (activeColor["lab"] as ArrayList<*>?)?.map{ (it as Double).toInt() } ?: emptyList(),
                        saturation = (activeColor["saturation"] as Double?)?.toInt() ?: -1,
                        hue = (activeColor["hue"] as Double?)?.toInt() ?: -1,
                        name = activeColor["name"] as String? ?: "",
                        ignore = activeColor["ignore"] as Boolean? ?: false,
                        isDark = activeColor["isDark"] as Boolean? ?: false,
                        similarColors = ((activeColor["similarColors"] as ArrayList<*>?)?.map { it as String } ?: emptyList()),
                        coordinatingColors = ((activeColor["coordinatingColors"] as ArrayList<*>?)?.map { it as String } ?: emptyList()),
                        id = activeColor["id"] as String? ?: "",
                        description = ((activeColor["description"] as ArrayList<*>?)?.map { it as String } ?: emptyList()),
                        colorFamilyNames = ((activeColor["colorFamilyNames"] as ArrayList<*>?)?.map { it as String } ?: emptyList()),
                        )
                }
            )
        }

        gadgetsData.value.activeColor.toString()
    }

    @ReactMethod
    fun handleColorSuggestions(norvaTra: ReadableMap) {
        val responseArgMap = norvaTra.toHashMap()
        // A missing color_recs key makes this cast throw before either state update runs.
        val colorRecs = responseArgMap[COLOR_RECS] as ArrayList<*>
        gadgetsData.update { state ->
            state.copy(
                colorSuggestions = colorRecs.map { it ->
                    it as HashMap<*, *>
                    // Suggestions use other keys than the active color: cnum, color_id, and an rgb
                    // array. That array must exist and hold at least three entries. For example,
                    // [255.0, 128.0, 0.0] gives red 255, green 128 and blue 0.
                    ColorInfo(
                        colorNumber = it["cnum"] as String? ?: "",
                        hex = it["hex"] as String? ?: "",
                        id = it["color_id"] as String? ?: "",
                        red = ((it as Map<*, *>)["rgb"] as ArrayList<*>)[0].run { (this as Double?)?.toInt() } ?: -1,
                        green = ((it as Map<*, *>)["rgb"] as ArrayList<*>)[1].run { (this as Double?)?.toInt() } ?: -1,
                        blue = ((it as Map<*, *>)["rgb"] as ArrayList<*>)[2].run { (this as Double?)?.toInt() } ?: -1,
                    )
                }
            )
        }


        // This is a second, separate update after the suggestions update, so collectors may see
        // the new suggestions before the new tinting data.
        G1_2.A(
            gadgetsData,
            TintingData(
                responseArgMap[MASK_PATH].toString(),
                responseArgMap[ORIG_PATH].toString(),
                responseArgMap[TINTED_ID].toString(),
                    responseArgMap[TINTED_PATH].toString()
            )
        )
        for (entry in responseArgMap) {
            entry.key.toString()
            entry.value.toString()
        }
    }



    @ReactMethod
    fun handleTintedImage(canvasToBase64: String) {
        // Logs the whole base64 string, which can be long.
        DebugLog.log(250, canvasToBase64)
        // Replaces the snapshot that the native side collects.
        gadgetsTintedSnapshot.update { canvasToBase64 }
    }



    @ReactMethod
    fun callbackReceivedParams(initialParams: ReadableMap) {
        val responseArgMap: HashMap<String, Any?> = initialParams.toHashMap()
        for (key in responseArgMap.keys) {
            responseArgMap[key].toString()
        }
    }

    /**
     * eventParams may be null, as it is for the delete event. Entries whose value is null are
     * logged as "NULL" before sending.
     */
    fun emitDataFrom(event:GadgetEventType, eventParams: WritableMap? =null){
        eventParams?.toHashMap()?.let { hashMap ->
            for (entry in hashMap.entries) {
                entry.key.toString()
                if (entry.value?.toString()==null){
                    DebugLog.log(250, "NULL")
                }
            }
        }

        // The event name comes from the enum. If there is no context, the safe calls skip sending
        // without an error.
        ReactContextHolder.reactContext?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)?.emit(
            event.eventName(), eventParams
        )

    }

    /**
     * A null newGadgetId is replaced by a fixed placeholder id, so the payload always carries a
     * non-null id.
     */
    fun emitImageUploadEvent(base64ColorImage: String, colorToApply: ColorInfo?, newGadgetId: String?) {
        emitDataFrom(GadgetEventType.IMAGE_UPLOAD_EVENT,
            b2_2.w(ImageUploadPayload(base64ColorImage, colorToApply, newGadgetId ?: "BLEH", 3))
        )
    }

    /**
     * Sends the same payload type as the change event, with a different final int.
     */
    fun emitImagePreviewEvent(base64Image: String) {
        emitDataFrom(GadgetEventType.IMAGE_PREVIEW_EVENT,
            b2_2.w(ImageDataPayload(base64Image, 1))
        )
    }
    fun emitImageChangeEvent(base64ColorImage: String) {
        emitDataFrom(GadgetEventType.IMAGE_CHANGE_EVENT,
            b2_2.w(ImageDataPayload(base64ColorImage, 0))
        )
    }

    /**
     * Sends the event with no parameters.
     */
    fun emitImageDeleteEvent() {
        GadgetEventType.IMAGE_DELETE_EVENT.apply {
            eventName()
            emitDataFrom(this)
        }
    }

    fun emitSelectedColorEvent(
        activeColor:ColorInfo?,
        maskBase64: String,
        tintingData:GadgetsState?,
        gadgetId: String?
    ) {
        // A null tintingData falls back to the gadget state as it is at call time.
        emitDataFrom(
            GadgetEventType.SELECTED_COLOR_CHANGE_EVENT,
            b2_2.w(
                SelectedColorPayload(
                    activeColor,
                    tintingData ?: gadgetsData.value,
                    maskBase64,
                    gadgetId ?: "BLEH",
                    0
                )
            )
        )
    }


    fun emitResizeEvent(
        defaultPreviewWidth: Int,
        defaultPreviewHeight: Int
    ) {
        // Sends the width and height in the order they are given.
        emitDataFrom(
            GadgetEventType.RESIZE_EVENT,
            b2_2.w(ResizePayload(defaultPreviewWidth, defaultPreviewHeight))
        )
    }

    fun emitActiveColorChangeEvent(activeColor:ColorInfo){
        // Writes the local state before emitting, so native collectors already see the new color
        // when JavaScript receives the event.
        gadgetsData.update { it.copy(activeColor = activeColor) }
        emitDataFrom(GadgetEventType.ACTIVE_COLOR_CHANGE_EVENT, b2_2.w(ActiveColorPayload(activeColor, 0)))

    }
}
