/*
 * Adapts one object to many callback interfaces, with the integer kind chosen at construction
 * selecting how each callback behaves. Most callbacks branch on kind and route any unmatched value
 * to a default branch, so every instance gives some result even for interfaces its kind was not
 * chosen for. Creating callbacks build a fresh object per call, encoding callbacks return UTF-8
 * bytes, and setFlag only raises global switches or registers a listener, never undoing either.
 * The surface and availability callbacks behave the same for every kind.
 */
package app.components

import android.graphics.SurfaceTexture
import android.view.Surface
import android.webkit.WebView
import app.availability.AvailabilityCheck
import app.camera.flash.SurfaceReleaser
import app.core.CrashReporting
import app.core.EventBus
import app.belvera.BelveRa
import app.encoding.ChannelIdHashing
import app.features.Feature
import app.features.FeatureCallback
import app.features.ItemConfig
import app.features.ListenerRegistry
import app.http.ResponseHandler
import app.json.JsonValue
import app.network.ResponseParser
import app.parsing.JsonResults
import app.payments.googlepay.Payload
import app.payments.googlepay.PayloadEncoder
import app.payments.googlepay.ScopedEvent
import app.registry.ComponentFactory
import app.support.FrameRequest
import app.support.SurfaceProvider
import app.support.util.AppHelpers2
import app.support.util.AppHelpersListener
import app.tasks2.CheckoutFormState
import app.tasks2.Result
import app.textlayout.TextLayoutFlags
import app.transport.PayloadTransformer
import app.ui2.ChannelRecord
import app.util.ReflectionUtils2
import app.webview.WebViewBridge
import camera2.CameraCaptureRegistry
import com.facebook.react.views.progressbar.ReactProgressBarViewManager
import com.facebook.react.views.scroll.ReactHorizontalScrollContainerViewManager
import com.facebook.react.views.scroll.ReactHorizontalScrollViewManager
import com.facebook.react.views.text.PreparedLayoutTextViewManager
import com.facebook.react.views.text.ReactTextViewManager
import com.facebook.react.views.unimplementedview.ReactUnimplementedViewManager
import com.facebook.react.views.view.ReactViewManager
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.urbanairship.Airship
import com.urbanairship.actions.WalletLoadingActivity
import com.urbanairship.actions.tags.ModifyTagsAction
import com.urbanairship.json.JsonException
import javax.inject.Provider

// The kind selects which behaviour each of the implemented callbacks uses.
class ComponentFactory2(@JvmField val kind: Int) : Provider<Any>, PayloadTransformer, ComponentFactory,
    AvailabilityCheck, SurfaceProvider, ResponseParser, FeatureCallback, ResponseHandler {

    /**
     * Both secondary constructors ignore their arguments and only fix the kind, 10 or 14.
     */
    constructor(bridge: WebViewBridge, view: WebView) : this(10)

    constructor(event: ScopedEvent) : this(14)

    /**
     * Reports unsupported whatever the kind.
     */
    override fun isSupported(): Boolean {
        return false
    }

    /**
     * Kind 12 uses the AbtRegistrar entry, 16 one sessions entry, and every other kind falls
     * through to the other sessions entry.
     */
    override fun getComponents(registry: CameraCaptureRegistry): Any {
        return when (kind) {
            12 -> AbtRegistrar.a(registry)
            16 -> FirebaseSessionsRegistrar.b(registry)
            else -> FirebaseSessionsRegistrar.a(registry)
        }
    }

    /**
     * Any kind outside 0 to 5, 27 and 28, such as 10, lands in the last branch.
     */
    override fun get(): Any {
        return when (kind) {
            0 -> {
                // The layout flag is read on every call, so a change affects only later calls.
                if (TextLayoutFlags.usePreparedLayout()) PreparedLayoutTextViewManager() else ReactTextViewManager()
            }
            1 -> {
                ReactViewManager()
            }
            2 -> {
                ReactUnimplementedViewManager()
            }
            3 -> {
                ReactHorizontalScrollViewManager()
            }
            4 -> {
                ReactHorizontalScrollContainerViewManager()
            }
            5 -> {
                ReactProgressBarViewManager()
            }
            27 -> {
                ModifyTagsAction.d
                Result(Airship.d())
            }
            28 -> {
                ModifyTagsAction.d
                // This branch and the default both build CheckoutFormState but differ in the
                // Airship accessor and the second argument, 0 versus 1.
                CheckoutFormState(Airship.d(), 0)
            }
            else -> {
                ModifyTagsAction.d
                CheckoutFormState(Airship.e(), 1)
            }
        }
    }

    /**
     * Kind 13 expects a ChannelRecord; every other kind casts to Payload, so the wrong argument
     * type throws ClassCastException.
     */
    override fun apply(r: Any?): Any {
        if (kind == 13) {
            val context = r as ChannelRecord
            return ChannelIdHashing.encode(context).toByteArray(Charsets.UTF_8)
        }
        val context = r as Payload
        val e = PayloadEncoder.encode(context)
        context.eventType.name
        return e.toByteArray(Charsets.UTF_8)
    }

    /**
     * Integer division buckets codes by hundreds: kind 19 returns the Location header only for 3xx
     * (302 / 100 = 3), others parse a 2xx body as JSON; a 404, a null body or unparseable text
     * gives null.
     */
    @Throws(JsonException::class)
    override fun parseResult(responseCode: Int, headers: LinkedHashMap<String, String>, body: String?): Any? {
        return when (kind) {
            19 -> {
                WalletLoadingActivity.z0
                if (responseCode / 100 == 3) headers["Location"] else null
            }
            else -> if (responseCode / 100 == 2 && body != null) JsonValue.parseOrNull(body)?.let { JsonResults.fromJson(it) } else null
        }
    }

    /**
     * Sizes a texture to the requested resolution, wraps it in a Surface and hands the receiver
     * both the surface and a releaser holding surface and texture.
     */
    override fun createSurface(surfaceReceiver: FrameRequest) {
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(surfaceReceiver.resolution.width, surfaceReceiver.resolution.height)
        // Leaves the texture unattached to any GL context so the consumer can attach it to its
        // own.
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        surfaceReceiver.provideSurface(surface, ReflectionUtils2.executor(), SurfaceReleaser(0, surface, surfaceTexture))
    }

    override fun setFlag(z: Boolean) {
        when (kind) {
            // Acts only when the flag is true and crash reporting is on, checking crash, error and
            // ANR features in turn.
            22 -> if (z && CrashReporting.isEnabled()) {
                ItemConfig.checkFeature(com.google.gson.internal.c_2(4), Feature.CrashReport)
                ItemConfig.checkFeature(com.google.gson.internal.c_2(5), Feature.ErrorReport)
                ItemConfig.checkFeature(com.google.gson.internal.c_2(6), Feature.AnrReport)
            }
            23 -> {
                // Once a failure here has been reported, registration is skipped; with BelveRa
                // disabled nothing is tracked, so it is retried.
                if (z && !BelveRa.isTracked(AppHelpers2::class.java)) {
                    // A throwable from either step is reported against AppHelpers2 rather than
                    // rethrown.
                    try {
                        ListenerRegistry.listeners.add(AppHelpersListener())
                        ListenerRegistry.refresh()
                    } catch (throwable: Throwable) {
                        BelveRa.report(throwable, AppHelpers2::class.java)
                    }
                }
            }
            24 -> {
                // Flags are only set here; passing false leaves them unchanged.
                if (z) EventBus.firstFlagEnabled = true
            }
            25 -> {
                if (z) EventBus.secondFlagEnabled = true
            }
            else -> {
                // Every unlisted kind, such as 0 or 13, sets the third flag.
                if (z) EventBus.thirdFlagEnabled = true
            }
        }
    }
}
